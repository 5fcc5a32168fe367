// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.MethodDefinition (not served):
// what a reflective method search looks for.
package com.soomla.traceback;

import java.util.List;

public interface MethodDefinition {
    int getExcludedModifiers();

    int getRequiredModifiers();

    int getNumberOfParameters();

    List<Class> getParametersTypes();

    Class getReturnTypeToFind();

    List<Class> getReturnTypesToIgnore();

    int getSkipMethods();

    boolean shouldSearchForExactReturnType();
}
