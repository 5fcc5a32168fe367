// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.MethodDefinitionBuilder (not served).
package com.soomla.traceback;

import java.util.List;

public interface MethodDefinitionBuilder {
    MethodDefinitionBuilder setReturnTypeToFind(Class cls);

    MethodDefinitionBuilder setParametersTypes(List<Class> parametersTypes);

    MethodDefinitionBuilder skipMethods(int num);

    MethodDefinitionBuilder searchForExactReturnType(boolean status);

    MethodDefinitionBuilder addReturnTypeToIgnore(Class cls);

    MethodDefinitionBuilder setNumberOfParameters(int num);

    MethodDefinitionBuilder addModifiersToInclude(int modifiers);

    MethodDefinitionBuilder addModifiersToExclude(int modifiers);

    MethodDefinitionBuilder searchInSuperclass(boolean status);

    MethodDefinitionBuilder searchInSuperclass(boolean status, int depth);

    MethodDefinition build();

    MethodDefinitionBuilder reset();
}
