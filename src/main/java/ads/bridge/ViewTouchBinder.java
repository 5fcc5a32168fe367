/*
 * Runnable that, when run, has the bridge's agent replace the view's touch listener with a
 * TouchForwarder built on this binder, which posts each touch to listener on the connector thread.
 */
package ads.bridge;

import android.view.View;

import com.soomla.traceback.SafeRunnable;

public final class ViewTouchBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public View view;
    public final View.OnTouchListener listener;

    public ViewTouchBinder(final AdEventBridge2 connector, final View view, final View.OnTouchListener listener) {
        this.bridge = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnTouchListener(view, new TouchForwarder(this));
    }
}
