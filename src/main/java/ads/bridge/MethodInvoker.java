package ads.bridge;

import java.util.List;

/**
 * Something the expressions can call methods on by name.
 */
public interface MethodInvoker {
    Object invoke(AdEventRouter router, String name, List<Object> args, Scope scope);
}
