package ads.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The variables an expression is evaluated with. A scope looks a name up in its own values
 * first and then in its parent's.
 */
public class Scope {
    private final Map<String, Object> values;
    private final Scope parent;
    private final boolean inherit;
    private List<String> keys = new ArrayList<>();

    public Scope(Map<String, Object> values, Scope parent, boolean inherit) {
        this.values = values != null ? new HashMap<>(values) : new HashMap<String, Object>();
        this.parent = parent;
        this.inherit = inherit;
    }

    public Scope(Scope parent) {
        this(null, parent, true);
    }

    /** The root scope, with no values. */
    public static Scope createDefaults() {
        return new Scope(null, null, false);
    }

    public synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    public synchronized Object lookup(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return inherit && parent != null ? parent.lookup(name) : null;
    }

    /** The names this scope's owner exposes. */
    public synchronized void setKeys(List keys) {
        this.keys = keys != null ? new ArrayList<String>(keys) : new ArrayList<String>();
    }
}
