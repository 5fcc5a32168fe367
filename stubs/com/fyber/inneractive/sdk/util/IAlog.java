// Stand-in for the Fyber (Inneractive) Marketplace SDK's IAlog: the SDK's log, written to logcat.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public class IAlog {
    private static final String TAG = "Inneractive";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
