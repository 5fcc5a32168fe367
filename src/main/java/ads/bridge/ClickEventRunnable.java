/*
 * Carries one click from ClickForwarder to the connector thread, where safeRun hands the saved
 * view to the listener kept by ViewClickBinder.
 */
package ads.bridge;

import android.view.View;

import com.soomla.traceback.SafeRunnable;

public final class ClickEventRunnable
    extends SafeRunnable
{
    public ClickForwarder forwarder;
    public View view;

    public ClickEventRunnable(final ClickForwarder forwarder, final View view) {
        this.forwarder = forwarder;
        this.view = view;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onClick(view); }
}
