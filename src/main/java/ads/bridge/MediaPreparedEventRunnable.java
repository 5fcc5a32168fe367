/*
 * Queued by MediaPreparedForwarder when a player is prepared. On the connector thread, safeRun
 * passes the saved player to the prepared listener that MediaPreparedBinder received.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class MediaPreparedEventRunnable
    extends SafeRunnable
{
    public MediaPreparedForwarder forwarder;
    public MediaPlayer player;

    public MediaPreparedEventRunnable(final MediaPreparedForwarder forwarder, final MediaPlayer player) {
        this.forwarder = forwarder;
        this.player = player;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onPrepared(player); }
}
