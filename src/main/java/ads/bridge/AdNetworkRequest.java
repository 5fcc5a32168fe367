/*
 * One callable function: execute receives the caller's scope, the connector's router and the
 * positional arguments, and returns a Variant.
 */
package ads.bridge;

import java.util.List;

/**
 * A function the agent's expressions can call with a list of arguments.
 */
public interface AdNetworkRequest {
    Variant execute(Scope scope, AdEventRouter router, List<Object> args);
}
