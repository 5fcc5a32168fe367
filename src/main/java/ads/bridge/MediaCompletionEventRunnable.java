/*
 * Queued by MediaCompletionForwarder for each completion. On the connector thread, safeRun passes
 * the saved player to the listener that MediaCompletionBinder originally received.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class MediaCompletionEventRunnable
    extends SafeRunnable
{
    public MediaCompletionForwarder forwarder;
    public MediaPlayer player;

    public MediaCompletionEventRunnable(final MediaCompletionForwarder forwarder, final MediaPlayer player) {
        this.forwarder = forwarder;
        this.player = player;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onCompletion(player); }
}
