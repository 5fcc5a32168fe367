// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.SafeRunnable (not served):
// a Runnable whose work runs in safeRun() and whose failures are caught and handed to onThrowableCaught().
package com.soomla.traceback;

public abstract class SafeRunnable implements Runnable {

    public abstract void safeRun() throws Exception;

    public void onThrowableCaught(Throwable throwable) {
        LogUtils.LogError("SafeRunnable", "Error while running " + getClass().getName(), throwable);
    }

    @Override
    public void run() {
        try {
            safeRun();
        } catch (Throwable throwable) {
            onThrowableCaught(throwable);
        }
    }
}
