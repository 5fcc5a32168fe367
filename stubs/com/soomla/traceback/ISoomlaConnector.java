// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.ISoomlaConnector (not served).
package com.soomla.traceback;

import android.content.Context;

public interface ISoomlaConnector extends IConnector {
    Context getContext();

    IAgent getAgent();

    void addAdListener(ConnectorAdListener listener);

    void loadWebViewJs(String key, String assetName, String cachedPath);

    void loadUtilsJs(String key, String assetName, String cachedPath);

    void loadRemoteConfig(String key, String assetName, String cachedPath);

    String getFullSdkVersion();
}
