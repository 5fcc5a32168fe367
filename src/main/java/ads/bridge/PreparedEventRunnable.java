/*
 * Queued by PreparedForwarder, the view-based counterpart. On the connector thread, safeRun hands
 * the saved player to the prepared listener that ViewPreparedBinder received.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class PreparedEventRunnable
    extends SafeRunnable
{
    public PreparedForwarder forwarder;
    public MediaPlayer player;

    public PreparedEventRunnable(final PreparedForwarder forwarder, final MediaPlayer player) {
        this.forwarder = forwarder;
        this.player = player;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onPrepared(player); }
}
