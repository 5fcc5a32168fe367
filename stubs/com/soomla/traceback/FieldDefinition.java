// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.FieldDefinition (not served):
// what a reflective field search looks for. a()/b() are the modifier masks to include/exclude,
// c()/d() whether to search superclasses and how deep.
package com.soomla.traceback;

import java.util.List;

public interface FieldDefinition {
    int a();

    int b();

    boolean c();

    int d();

    int getSkipFields();

    Class getTypeToFind();

    List<Class> getTypesToIgnore();

    boolean shouldSearchForExactType();
}
