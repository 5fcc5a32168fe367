// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.FieldDefinitionBuilder (not served).
package com.soomla.traceback;

public interface FieldDefinitionBuilder {
    FieldDefinitionBuilder addModifiersToExclude(int modifiers);

    FieldDefinitionBuilder addModifiersToInclude(int modifiers);

    FieldDefinitionBuilder addTypeToIgnore(Class type);

    FieldDefinition build();

    FieldDefinitionBuilder reset();

    FieldDefinitionBuilder searchForExactType(boolean exact);

    FieldDefinitionBuilder searchInSuperclass(boolean searchSuperclass, int depth);

    FieldDefinitionBuilder searchInSuperclass(boolean searchSuperclass);

    FieldDefinitionBuilder setTypeToFind(Class type);

    FieldDefinitionBuilder skipFields(int count);
}
