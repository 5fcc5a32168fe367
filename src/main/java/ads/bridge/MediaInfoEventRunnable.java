/*
 * Holds one info event's player and its what and extra codes as MediaInfoForwarder received them.
 * On the connector thread it passes them to the original info listener and discards that
 * listener's boolean result.
 */
package ads.bridge;

import android.media.MediaPlayer;

import com.soomla.traceback.SafeRunnable;

public final class MediaInfoEventRunnable
    extends SafeRunnable
{
    public MediaInfoForwarder forwarder;
    public MediaPlayer player;
    public int what;
    public int extra;

    public MediaInfoEventRunnable(final MediaInfoForwarder forwarder, final MediaPlayer player, final int what, final int extra) {
        this.forwarder = forwarder;
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void safeRun() { forwarder.binder.listener.onInfo(player, what, extra); }
}
