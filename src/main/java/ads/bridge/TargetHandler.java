/*
 * Decides which classes a search targets. A RuleSet collects added, required and ignored classes
 * plus a tag. build snapshots them into unmodifiable lists, so later RuleSet calls don't change a
 * built handler. accepts checks the ignored classes first, then the required ones, then the added
 * list.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which classes a search targets: the classes to add, to require and to ignore, under a tag.
 */
public final class TargetHandler {
    private final List<Class> added;
    private final List<Class> required;
    private final List<Class> ignored;
    private final String tag;

    private TargetHandler(RuleSet rules) {
        // Each list is copied before it is wrapped, so the RuleSet can be reused or changed after
        // build.
        this.added = Collections.unmodifiableList(new ArrayList<>(rules.added));
        this.required = Collections.unmodifiableList(new ArrayList<>(rules.required));
        this.ignored = Collections.unmodifiableList(new ArrayList<>(rules.ignored));
        this.tag = rules.tag;
    }

    /** Whether a class passes the rules. */
    public boolean accepts(Class cls) {
        // Any ignored supertype rejects the class at once, even if it is also added or required.
        for (Class ignore : ignored) {
            if (ignore.isAssignableFrom(cls)) {
                return false;
            }
        }
        // Every required type must be a supertype of the class or the class itself. An empty list
        // requires nothing.
        for (Class require : required) {
            if (!require.isAssignableFrom(cls)) {
                return false;
            }
        }
        // An empty added list accepts every class that got this far. Otherwise only exact Class
        // matches count, not subclasses: if added holds View, Button is rejected.
        return added.isEmpty() || added.contains(cls);
    }

    /** Collects the rules. */
    public static final class RuleSet {
        private final List<Class> added = new ArrayList<>();
        private final List<Class> required = new ArrayList<>();
        private final List<Class> ignored = new ArrayList<>();
        private String tag;

        public RuleSet addClass(Class cls) {
            added.add(cls);
            return this;
        }

        public RuleSet requireClass(Class cls) {
            required.add(cls);
            return this;
        }

        public RuleSet ignoreClass(Class cls) {
            ignored.add(cls);
            return this;
        }

        public RuleSet setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TargetHandler build() {
            return new TargetHandler(this);
        }
    }
}
