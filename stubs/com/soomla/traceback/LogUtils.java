// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.LogUtils (not served):
// the agent's log calls, written to android.util.Log; debug output only while logDebug is set.
package com.soomla.traceback;

import android.util.Log;

public final class LogUtils {
    public static boolean logDebug = false;

    private LogUtils() {
    }

    public static void LogDebug(String tag, String message) {
        if (logDebug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    /** The extra is a Throwable to log with the message, or data to append to it. */
    public static void LogDebug(String tag, String message, Object extra) {
        if (logDebug) {
            if (extra instanceof Throwable) {
                Log.d(tag, String.valueOf(message), (Throwable) extra);
            } else {
                Log.d(tag, message + " " + extra);
            }
        }
    }

    public static void LogInfo(String tag, String message) {
        if (logDebug) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void LogWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void LogError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** The extra is a Throwable to log with the message, or data to append to it. */
    public static void LogError(String tag, String message, Object extra) {
        if (extra instanceof Throwable) {
            Log.e(tag, String.valueOf(message), (Throwable) extra);
        } else {
            Log.e(tag, message + " " + extra);
        }
    }

    public static void ExtLogInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void ExtLogError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
