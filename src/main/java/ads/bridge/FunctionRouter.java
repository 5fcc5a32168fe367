/*
 * A synchronized map lookup; no method adds entries, so lookup returns null for every key.
 */
package ads.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The values the connectors share with the agent's expressions, by key. Nothing in this copy
 * puts values in it.
 */
public final class FunctionRouter {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized Object lookup(String key) {
        return values.get(key);
    }
}
