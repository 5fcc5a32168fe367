// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ObjectFieldChecker (not served).
package com.soomla.traceback;

public interface ObjectFieldChecker {
    boolean check(ObjectField field);
}
