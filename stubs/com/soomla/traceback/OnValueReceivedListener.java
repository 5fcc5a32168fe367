// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.OnValueReceivedListener (not served).
package com.soomla.traceback;

public interface OnValueReceivedListener {
    void onValueReceived(String name, String value);
}
