/*
 * Prepared listener installed by MediaPreparedBinder. Each prepared callback is reposted to the
 * connector thread as a MediaPreparedEventRunnable rather than run where the player reports it.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaPreparedForwarder
    implements MediaPlayer.OnPreparedListener
{
    public final MediaPreparedBinder binder;

    public MediaPreparedForwarder(final MediaPreparedBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        binder.bridge.postOnConnectorThread(new MediaPreparedEventRunnable(this, mp));
    }
}
