package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for a view's touch listener and defers each touch to the connector thread.
 */
public final class TouchForwarder
    implements View.OnTouchListener
{
    public final ViewTouchBinder binder;

    public TouchForwarder(final ViewTouchBinder binder) {
        this.binder = binder;
    }

    // The touch is never consumed here; the wrapped listener runs later on the connector thread.
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        binder.bridge.postOnConnectorThread(new TouchEventRunnable(this, v, MotionEvent.obtain(event)));
        // Returning false always lets the view's normal touch handling go on, whatever the wrapped
        // listener later returns.
        return false;
    }
}
