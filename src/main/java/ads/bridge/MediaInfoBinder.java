/*
 * Runnable that, when run, has the bridge's agent replace the player's info listener with a
 * MediaInfoForwarder tied to this binder, so later info events reach listener only through the
 * connector thread.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class MediaInfoBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public MediaPlayer player;
    public final MediaPlayer.OnInfoListener listener;

    public MediaInfoBinder(final AdEventBridge2 connector, final MediaPlayer player, final MediaPlayer.OnInfoListener listener) {
        this.bridge = connector;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnMediaInfoListener(player, new MediaInfoForwarder(this));
    }
}
