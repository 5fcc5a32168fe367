// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.FrameListener (not served):
// called on every drawn frame while registered with IAgent.setupFrameListener.
package com.soomla.traceback;

public abstract class FrameListener {
    public abstract void onFrameChanged();
}
