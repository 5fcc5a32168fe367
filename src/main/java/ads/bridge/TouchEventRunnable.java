/*
 * Carries one touch to the connector thread, where safeRun calls the listener that ViewTouchBinder
 * kept and drops its boolean result.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.soomla.traceback.SafeRunnable;

public final class TouchEventRunnable
    extends SafeRunnable
{
    public TouchForwarder forwarder;
    public View view;
    /**
     * A MotionEvent.obtain copy from TouchForwarder, which stays valid after the framework
     * recycles the original event.
     */
    public MotionEvent event;

    public TouchEventRunnable(final TouchForwarder callbackForwarder, final View view, final MotionEvent event) {
        this.forwarder = callbackForwarder;
        this.view = view;
        this.event = event;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onTouch(view, event); }
}
