// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.SoomlaTraceback (not served):
// the agent's entry point. initialize() starts the agent code in ads.bridge once.
package com.soomla.traceback;

public final class SoomlaTraceback {
    private static SoomlaTraceback instance;

    private SoomlaTraceback() {
    }

    public static synchronized SoomlaTraceback getInstance() {
        if (instance == null) {
            instance = new SoomlaTraceback();
        }
        return instance;
    }
}
