/*
 * Carries one playback completion from CompletionForwarder to the connector thread, where safeRun
 * calls the completion listener that ViewCompletionBinder was given, passing the saved player.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class CompletionEventRunnable
    extends SafeRunnable
{
    public CompletionForwarder forwarder;
    public MediaPlayer player;

    public CompletionEventRunnable(final CompletionForwarder forwarder, final MediaPlayer player) {
        this.forwarder = forwarder;
        this.player = player;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onCompletion(player); }
}
