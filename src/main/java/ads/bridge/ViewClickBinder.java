/*
 * Runnable that, when run, has the bridge's agent replace the view's click listener with a
 * ClickForwarder built on this binder, which later routes each click to listener on the connector
 * thread.
 */
package ads.bridge;

import android.view.View;

import com.soomla.traceback.SafeRunnable;

public final class ViewClickBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public View view;
    public final View.OnClickListener listener;

    public ViewClickBinder(final AdEventBridge2 connector, final View view, final View.OnClickListener listener) {
        this.bridge = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnClickListener(view, new ClickForwarder(this));
    }
}
