// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ConnectorStatusListener (not served).
package com.soomla.traceback;

import ads.bridge.ConnectorState;

public interface ConnectorStatusListener {
    void onConnectorStatus(String connectorName, ConnectorState.ConnectorPhase phase, ConnectorState.ConnectorErrorCode errorCode);
}
