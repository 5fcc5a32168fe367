// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.JsCallback (not served).
package com.soomla.traceback;

public interface JsCallback {
    void onResult(String result);

    void onError(String message);
}
