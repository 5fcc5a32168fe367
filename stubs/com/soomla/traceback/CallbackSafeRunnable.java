// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.CallbackSafeRunnable (not served):
// a SafeRunnable that carries an SDK callback to the connector thread.
package com.soomla.traceback;

public abstract class CallbackSafeRunnable extends SafeRunnable {
}
