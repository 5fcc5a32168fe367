package ads.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The values the connectors share with the agent's expressions, by key.
 */
public final class FunctionRouter {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object lookup(String key) {
        return values.get(key);
    }
}
