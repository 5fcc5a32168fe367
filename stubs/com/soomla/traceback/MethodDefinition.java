// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.MethodDefinition (not served):
// what a reflective method search looks for.
package com.soomla.traceback;

import java.util.List;

public interface MethodDefinition {
    /** The modifier mask to exclude. */
    int a();

    /** The modifier mask to require. */
    int b();

    /** How deep to search superclasses. */
    int c();

    /** Whether to search superclasses. */
    boolean d();

    default int getExcludedModifiers() {
        return a();
    }

    default int getRequiredModifiers() {
        return b();
    }

    default int getSearchDepth() {
        return c();
    }

    default boolean shouldSearchSuperclasses() {
        return d();
    }

    int getNumberOfParameters();

    List<Class> getParametersTypes();

    Class getReturnTypeToFind();

    List<Class> getReturnTypesToIgnore();

    int getSkipMethods();

    boolean shouldSearchForExactReturnType();
}
