package ads.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The named functions a connector's expressions can call. Functions come from remote config
 * scripts, which this copy cannot parse (their parser's tables are empty), so there are none.
 */
public final class MethodCaller {
    private final Map<String, AdNetworkRequest> functions = new HashMap<>();

    public synchronized AdNetworkRequest findFunction(String name) {
        return functions.get(name);
    }

    /** The function of the given name; fails when there is none. */
    public synchronized AdNetworkRequest lookup(String name) {
        AdNetworkRequest function = functions.get(name);
        if (function == null) {
            throw new IllegalArgumentException("no function " + name);
        }
        return function;
    }

    public MethodCaller getMethodCaller() {
        return this;
    }
}
