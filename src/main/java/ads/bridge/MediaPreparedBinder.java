/*
 * Runnable that, when run, has the bridge's agent replace the player's prepared listener with a
 * MediaPreparedForwarder tied to this binder. The forwarder later reads bridge and listener from
 * here for each event.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class MediaPreparedBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public MediaPlayer player;
    public final MediaPlayer.OnPreparedListener listener;

    public MediaPreparedBinder(final AdEventBridge2 connector, final MediaPlayer player, final MediaPlayer.OnPreparedListener listener) {
        this.bridge = connector;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnMediaPreparedListener(player, new MediaPreparedForwarder(this));
    }
}
