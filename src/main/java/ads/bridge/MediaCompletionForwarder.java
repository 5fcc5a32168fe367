/*
 * Completion listener put in place by MediaCompletionBinder. Each completion is posted to the
 * connector thread as a MediaCompletionEventRunnable instead of reaching the original listener
 * directly.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaCompletionForwarder
    implements MediaPlayer.OnCompletionListener
{
    public final MediaCompletionBinder binder;

    public MediaCompletionForwarder(final MediaCompletionBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        binder.bridge.postOnConnectorThread(new MediaCompletionEventRunnable(this, mp));
    }
}
