/*
 * Prepared listener that ViewPreparedBinder installs on a view. Each callback is reposted to the
 * connector thread as a PreparedEventRunnable.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class PreparedForwarder
    implements MediaPlayer.OnPreparedListener
{
    public final ViewPreparedBinder binder;

    public PreparedForwarder(final ViewPreparedBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        binder.bridge.postOnConnectorThread(new PreparedEventRunnable(this, mp));
    }
}
