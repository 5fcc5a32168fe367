/*
 * Renames exactly one field during Gson serialisation. A field that matches both the configured
 * type and the configured name is written under jsonName; every other field keeps its Java name.
 */
package com.fyber.inneractive.sdk.util;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Gson naming that writes the field of the given type and name under another JSON name (for
 * example a Java keyword); every other field keeps its own name.
 */
public final class NativeFieldNamer implements FieldNamingStrategy {
    public final Class<?> fieldType;
    public final String fieldName;
    public final String jsonName;

    public NativeFieldNamer(Class<?> fieldType, String fieldName, String jsonName) {
        this.fieldType = fieldType;
        this.fieldName = fieldName;
        this.jsonName = jsonName;
    }

    @Override
    public String translateName(Field field) {
        // The type is compared by identity. With (int.class, "ver", "version"), an int field ver
        // becomes "version", while an Integer field named ver stays "ver".
        if (field.getType() == fieldType && field.getName().equals(fieldName)) {
            return jsonName;
        }
        return field.getName();
    }
}
