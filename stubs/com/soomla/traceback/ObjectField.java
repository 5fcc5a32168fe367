// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.ObjectField (not served):
// a field found on an object, with the value it held.
package com.soomla.traceback;

import java.lang.reflect.Field;

public class ObjectField<T> {
    private final Field field;
    private final T value;

    public ObjectField(Field field, T value) {
        this.field = field;
        this.value = value;
    }

    public Field getField() {
        return field;
    }

    public T getValue() {
        return value;
    }
}
