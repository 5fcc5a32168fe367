// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IConnector (not served).
package com.soomla.traceback;

public interface IConnector {
    String getConnectorName();

    String getConnectorDisplayName();

    String getConnectorVersion();

    String getSdkVersion();

    String getMinSdkVersion();

    String getMaxSdkVersion();

    String getMinAgentVersion();

    void initialize();

    void shutdown();
}
