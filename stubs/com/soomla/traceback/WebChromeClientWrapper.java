// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.WebChromeClientWrapper (not served).
package com.soomla.traceback;

import android.webkit.WebChromeClient;

public interface WebChromeClientWrapper {
    WebChromeClient getWrappedWebChromeClient();
}
