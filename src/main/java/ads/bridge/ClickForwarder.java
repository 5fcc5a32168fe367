/*
 * Click listener installed by ViewClickBinder. It does no work itself and queues each click as a
 * ClickEventRunnable on the connector thread.
 */
package ads.bridge;

import android.view.View;

public final class ClickForwarder
    implements View.OnClickListener
{
    public final ViewClickBinder binder;

    public ClickForwarder(final ViewClickBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onClick(final View v) {
        binder.bridge.postOnConnectorThread(new ClickEventRunnable(this, v));
    }
}
