/*
 * Completion listener that ViewCompletionBinder installs through the agent. It reaches the
 * original listener only indirectly, through binder, so each completion is delivered later as a
 * CompletionEventRunnable.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class CompletionForwarder
    implements MediaPlayer.OnCompletionListener
{
    public final ViewCompletionBinder binder;

    public CompletionForwarder(final ViewCompletionBinder binder) {
        this.binder = binder;
    }

    // Hands the callback over to the connector thread.
    @Override
    public final void onCompletion(final MediaPlayer mp) {
        binder.bridge.postOnConnectorThread(new CompletionEventRunnable(this, mp));
    }
}
