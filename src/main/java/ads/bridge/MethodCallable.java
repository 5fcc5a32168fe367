/*
 * Contract for invoking a named method with arguments, a call context and a scope.
 */
package ads.bridge;

import java.util.List;

public interface MethodCallable {
    Object callMethod(String methodName, List<Object> args, CallContext callContext, Scope callResult);
}
