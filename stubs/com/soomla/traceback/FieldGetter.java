// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.FieldGetter (not served):
// reads a field's value from an object.
package com.soomla.traceback;

import java.lang.reflect.Field;

public interface FieldGetter {
    Object get(Field field, Object object) throws IllegalAccessException;
}
