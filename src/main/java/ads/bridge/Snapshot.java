/*
 * Bundles the settings of one field search. A SettingsBuilder carries the depth rules, and build
 * or buildWithGetter wraps it with a checker, an optional getter, names and a bound into a
 * Snapshot. The Snapshot keeps a reference to the builder rather than copying its fields, so
 * setters called on the builder after build still change the answers of the depth predicates. The
 * search asks those predicates about its current depth. withAgentClass yields a ConfigData whose
 * equality rests on the Snapshot's identity, not its contents.
 */
package ads.bridge;

import com.soomla.traceback.FieldGetter;
import com.soomla.traceback.ObjectFieldChecker;

import java.util.List;

/**
 * The settings of one search through the fields of an object graph: which fields match
 * (checker), which names to follow, which getter lists an object's fields, and the depth
 * limits of the search.
 */
public final class Snapshot {
    private final ObjectFieldChecker checker;
    private final FieldGetter getter;
    private final List<String> names;
    private final int bound;
    /**
     * Shared, not copied, so the builder stays live. Its own bound field is separate from the
     * bound passed to build.
     */
    private final SettingsBuilder settings;

    private Snapshot(SettingsBuilder settings, ObjectFieldChecker checker, FieldGetter getter, List<String> names, int bound) {
        this.settings = settings;
        this.checker = checker;
        this.getter = getter;
        this.names = names;
        this.bound = bound;
    }

    public ObjectFieldChecker getChecker() {
        return checker;
    }

    public FieldGetter getGetter() {
        return getter;
    }

    public List<String> getNames() {
        return names;
    }

    /** The depth at which the search stops. */
    public int getCount() {
        // Returns the bound given to build, not the builder's bound that reachesBound uses; the
        // two can differ.
        return bound;
    }

    /** How many superclasses to look at on the given depth. */
    public int getIndexedValue(int depth) {
        // The depth argument is ignored, so the answer is the same at every level: the builder's
        // depth when recursive is set, else 0. Example: setRecursive(true).setDepth(2) gives 2 for
        // any depth.
        return settings.recursive ? settings.depth : 0;
    }

    /** Whether matches count on the given depth. */
    public boolean reachesThreshold(int depth) {
        // threshold defaults to 0, so every non-negative depth passes until setThreshold raises
        // it.
        return depth >= settings.threshold;
    }

    /** Whether the search may go deeper than the given depth. */
    public boolean reachesCeiling(int depth) {
        // A capacity of zero or less means no ceiling. With capacity 3, depths 0 to 2 may go
        // deeper and depth 3 may not.
        return settings.capacity <= 0 || depth < settings.capacity;
    }

    /** Whether the given depth is past the search's bound. */
    public boolean reachesBound(int depth) {
        // The builder's bound starts at -1, which turns this check off. With bound 4, depth 4 and
        // beyond are past it.
        return settings.bound >= 0 && depth >= settings.bound;
    }

    /** Whether the given depth is at least the search's first depth. */
    public boolean reachesMinimum(int depth) {
        // offset defaults to 0, so every non-negative depth passes unless setOffset raises it.
        return depth >= settings.offset;
    }

    /** Whether values found are followed further. */
    public boolean isFlagSet() {
        return settings.flagHigh;
    }

    /** The key under which the fields found for a root class are cached. */
    public ConfigData withAgentClass(Class<?> rootClass) {
        // Each call makes a new key object. Two keys are equal only when they come from the same
        // Snapshot instance and the same Class object.
        return new ConfigData(this, rootClass);
    }

    /** A cache key: a search and the class of its root. */
    public static final class ConfigData {
        private final Snapshot snapshot;
        private final Class<?> rootClass;

        public ConfigData(Snapshot snapshot, Class<?> rootClass) {
            this.snapshot = snapshot;
            this.rootClass = rootClass;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ConfigData)) {
                return false;
            }
            ConfigData data = (ConfigData) other;
            // Both parts are compared by reference, so two Snapshots built with identical settings
            // still give different keys.
            return data.snapshot == snapshot && data.rootClass == rootClass;
        }

        @Override
        public int hashCode() {
            // The snapshot's identity hash keeps hashCode in line with the reference equality
            // above. A null root class adds 0.
            return System.identityHashCode(snapshot) * 31 + (rootClass != null ? rootClass.hashCode() : 0);
        }
    }

    /** Collects the settings of a search. */
    public static final class SettingsBuilder {
        /**
         * -1 turns off reachesBound. The other ints default to 0, and the booleans default to
         * false except enabled.
         */
        int bound = -1;
        boolean cached;
        int capacity;
        int depth;
        boolean enabled = true;
        boolean flagHigh;
        boolean flagLimit;
        boolean flagLow;
        int interval;
        int offset;
        int priority;
        boolean recursive;
        boolean strict;
        String tag;
        int threshold;
        boolean verbose;

        /**
         * Each setter writes one field and returns the same builder, so calls can be chained.
         */
        public SettingsBuilder setBound(int bound) {
            this.bound = bound;
            return this;
        }

        public SettingsBuilder setCached(boolean cached) {
            this.cached = cached;
            return this;
        }

        public SettingsBuilder setCapacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        public SettingsBuilder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public SettingsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SettingsBuilder setFlagHigh(boolean flagHigh) {
            this.flagHigh = flagHigh;
            return this;
        }

        public SettingsBuilder setFlagLimit(boolean flagLimit) {
            this.flagLimit = flagLimit;
            return this;
        }

        public SettingsBuilder setFlagLow(boolean flagLow) {
            this.flagLow = flagLow;
            return this;
        }

        public SettingsBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public SettingsBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public SettingsBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public SettingsBuilder setRecursive(boolean recursive) {
            this.recursive = recursive;
            return this;
        }

        public SettingsBuilder setStrict(boolean strict) {
            this.strict = strict;
            return this;
        }

        public SettingsBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public SettingsBuilder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public SettingsBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        /**
         * The Snapshot gets no getter, so its getGetter returns null.
         */
        public Snapshot build(ObjectFieldChecker checker, List<String> names, int bound) {
            return new Snapshot(this, checker, null, names, bound);
        }

        public Snapshot buildWithGetter(ObjectFieldChecker checker, FieldGetter getter, List<String> names, int bound) {
            return new Snapshot(this, checker, getter, names, bound);
        }
    }
}
