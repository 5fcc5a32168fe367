/*
 * Runnable that, when run, passes a View rather than a MediaPlayer to the agent's
 * completion-listener replacement, installing a CompletionForwarder tied to this binder.
 * Completions then reach listener through the connector thread.
 */
package ads.bridge;

import android.media.MediaPlayer;
import android.view.View;

import com.soomla.traceback.SafeRunnable;

public final class ViewCompletionBinder
    extends SafeRunnable
{
    public final AdEventBridge2 bridge;
    public View view;
    public final MediaPlayer.OnCompletionListener listener;

    public ViewCompletionBinder(final AdEventBridge2 connector, final View view, final MediaPlayer.OnCompletionListener listener) {
        this.bridge = connector;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        bridge.getAgent().replaceOnMediaCompletionListener(view, new CompletionForwarder(this));
    }
}
