/*
 * Runnable that, when run, gives the agent a View rather than a MediaPlayer and replaces its
 * prepared listener with a PreparedForwarder tied to this binder. Prepared events then reach
 * listener on the connector thread.
 */
package ads.bridge;

import android.media.MediaPlayer;
import android.view.View;

import com.soomla.traceback.SafeRunnable;

public final class ViewPreparedBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public View view;
    public final MediaPlayer.OnPreparedListener listener;

    public ViewPreparedBinder(final AdEventBridge2 connector, final View view, final MediaPlayer.OnPreparedListener listener) {
        this.bridge = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnMediaPreparedListener(view, new PreparedForwarder(this));
    }
}
