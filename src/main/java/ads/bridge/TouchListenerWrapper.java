/*
 * Wraps a touch listener so the callback sees each touch first. A failing callback is reported and
 * swallowed, so the wrapped listener still runs.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that tells the callback of each touch and then passes it to the listener it
 * replaced.
 */
public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {
    public TouchCallback callback;

    public interface TouchCallback {
        void onWrappedTouch(TouchListenerWrapper wrapper, View view, MotionEvent event);
    }

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // A null callback also throws here and is reported the same way.
            callback.onWrappedTouch(this, view, event);
        } catch (Throwable t) {
            ErrorReporter.report("TouchListenerWrapper", "touch callback failed", t, false);
        }
        // With no wrapped listener, the touch counts as not consumed.
        return get() != null && get().onTouch(view, event);
    }
}
