package ads.bridge;

import android.media.MediaPlayer;

/**
 * Stands in for a MediaPlayer's info listener and defers each callback to the connector thread.
 */
public final class MediaInfoForwarder
    implements MediaPlayer.OnInfoListener
{
    public final MediaInfoBinder binder;

    public MediaInfoForwarder(final MediaInfoBinder binder) {
        this.binder = binder;
    }

    // The info is never reported as handled; the wrapped listener runs later on the connector thread.
    @Override
    public final boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        binder.bridge.postOnConnectorThread(new MediaInfoEventRunnable(this, mp, what, extra));
        // Always reports the info as unhandled, whatever the wrapped listener later returns.
        return false;
    }
}
