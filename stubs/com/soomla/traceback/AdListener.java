// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.AdListener (not served):
// the app's listener for ads shown and closed.
package com.soomla.traceback;

public interface AdListener {
    void adDisplayed(String integration, Advertising.AdType adType);

    void adClosed(String integration, Advertising.AdType adType);
}
