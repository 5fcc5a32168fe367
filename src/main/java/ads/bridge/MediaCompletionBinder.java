/*
 * Runnable that, when run, has the bridge's agent swap the player's completion listener for a
 * MediaCompletionForwarder built on this binder. The forwarder reads bridge and listener back from
 * here to reroute every completion.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class MediaCompletionBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public MediaPlayer player;
    public final MediaPlayer.OnCompletionListener listener;

    public MediaCompletionBinder(final AdEventBridge2 connector, final MediaPlayer player, final MediaPlayer.OnCompletionListener listener) {
        this.bridge = connector;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnMediaCompletionListener(player, new MediaCompletionForwarder(this));
    }
}
