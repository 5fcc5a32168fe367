// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.FieldDefinition (not served):
// what a reflective field search looks for. a()/b() are the modifier masks to exclude/require,
// c()/d() how deep to search superclasses and whether to search them.
package com.soomla.traceback;

import java.util.List;

public interface FieldDefinition {
    int a();

    int b();

    int c();

    boolean d();

    int getSkipFields();

    Class getTypeToFind();

    List<Class> getTypesToIgnore();

    boolean shouldSearchForExactType();
}
