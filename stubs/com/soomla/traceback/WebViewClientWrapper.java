// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.WebViewClientWrapper (not served).
package com.soomla.traceback;

import android.webkit.WebViewClient;

public interface WebViewClientWrapper {
    WebViewClient getWrappedWebViewClient();
}
