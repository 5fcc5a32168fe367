// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.FieldGetter (not served):
// gives the fields of an object that a field search should look at.
package com.soomla.traceback;

import java.lang.reflect.Field;

public interface FieldGetter {
    Field[] get(Object object);
}
