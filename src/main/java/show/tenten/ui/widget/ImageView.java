/*
 * Shows an image and can loop an AnimatedVectorDrawableCompat. A shared callback, attached by
 * startLoop or setEnableLoop(true), restarts the drawable through a main-looper Handler each time
 * it ends, as long as enableLoop is set and the host activity is not finishing. When the activity
 * is finishing, the callback calls stopLoop, which detaches it and stops the drawable. scaleTo is
 * separate: it waits for a layout that gives the view a width, then scales the view uniformly so
 * it covers another view.
 */
package show.tenten.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class ImageView extends AppCompatImageView {
    /**
     * One callback instance is used for every drawable, so register and unregister always refer to
     * the same object.
     */
    public Animatable2Compat.AnimationCallback callback = new Animatable2Compat.AnimationCallback() {
        public final Handler animStartHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            // The host activity is found by unwrapping the view's context; a context with no
            // activity behind it is not treated as finishing.
            Activity activity = findActivity();
            if (getContext() == null || (activity != null && activity.isFinishing())) {
                stopLoop();
                return;
            }

            // With looping off the callback stays attached but does nothing, so the drawable stops
            // after its current pass.
            if (!isEnableLoop()) {
                return;
            }

            if (drawable instanceof Animatable) {
                // restart the animation through the main-thread handler
                animStartHandler.post(((Animatable) drawable)::start);
            }
        }
    };

    /**
     * Read by the callback at each end; only setEnableLoop also attaches or detaches the callback.
     */
    public boolean enableLoop;

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void register(AnimatedVectorDrawableCompat animatedDrawable) {
        animatedDrawable.registerAnimationCallback(callback);
    }

    private void unregister(AnimatedVectorDrawableCompat animatedDrawable) {
        animatedDrawable.unregisterAnimationCallback(callback);
    }

    /**
     * Walks the ContextWrapper chain, such as a themed wrapper around an activity, and returns
     * null on reaching a context that is not a wrapper.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isEnableLoop() {
        return this.enableLoop;
    }

    public boolean isRunning() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof Animatable) {
            return ((Animatable) drawable).isRunning();
        }
        return false;
    }

    /**
     * "Stretch" the view to cover the whole 'decorView'
     * @param decorView - an item to scale to
     */
    public void scaleTo(View decorView) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout that has not given the view a width leaves the listener attached; the
                // first one that does removes it, so the scale is applied once.
                if (getWidth() == 0) { return; }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                float scaleX, scaleY, scale;
                scaleX = (float)decorView.getWidth() / getWidth();
                scaleY = (float)decorView.getHeight()/ getHeight();

                // The larger ratio wins, so both sides reach at least the target's size: a 100x200
                // view under a 300x400 target gives ratios 3 and 2 and is scaled by 3 to 300x600.
                scale = Math.max(scaleX, scaleY);

                setScaleX(scale);
                setScaleY(scale);
            }
        });
    }

    public void setEnableLoop(boolean enableLoop) {
        this.enableLoop = enableLoop;

        // Only the drawable shown now is affected; turning looping off detaches the callback but
        // does not stop a pass in progress.
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof AnimatedVectorDrawableCompat) {
            if (enableLoop) {
                register((AnimatedVectorDrawableCompat)drawable);
            } else {
                unregister((AnimatedVectorDrawableCompat)drawable);
            }
        }
    }

    /**
     * Start the animation of an animated vector drawable and listen for its end
     * @return - returns true if this is an animated drawable with starting animation
     */
    public boolean startLoop() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) drawable;
            // The callback is attached whatever enableLoop holds, so without setEnableLoop(true)
            // the animation plays once.
            register(animatedDrawable);
            animatedDrawable.start();
            return true;
        }
        return false;
    }

    /**
     * Stop the animation and stop listening for its end
     */
    public void stopLoop() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) drawable;
            unregister(animatedDrawable);
            animatedDrawable.stop();
        }
    }

}
