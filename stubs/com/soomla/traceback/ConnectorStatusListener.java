// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ConnectorStatusListener (not served).
package com.soomla.traceback;

public interface ConnectorStatusListener {
}
