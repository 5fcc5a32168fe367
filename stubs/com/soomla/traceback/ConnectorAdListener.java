// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ConnectorAdListener (not served).
package com.soomla.traceback;

public interface ConnectorAdListener {
    void setupListeners();

    void unregisterFromAllEvents();

    void destroy();
}
