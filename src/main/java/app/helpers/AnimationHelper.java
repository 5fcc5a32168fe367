/*
 * Reads and sets the process-wide animator duration scale, and starts animatable drawables in
 * image views. The scale is read through the public getter and written through a reflective call.
 * A failed write is only logged and leaves the scale as it was.
 */
package app.helpers;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * Animator helpers: the global animator duration scale (the developer option "Animator duration
 * scale", which also scales the game's timed animations) and looping loading drawables.
 */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    public static float getAnimatorDurationScale() {
        return ValueAnimator.getDurationScale();
    }

    /**
     * The setter is hidden in the platform, so it is called by reflection.
     */
    public static void setAnimatorDurationScale(float scale) {
        try {
            // The setter is static, so it is invoked with a null receiver. Any reflection failure,
            // such as a missing method, lands in the catch below.
            Method method = ValueAnimator.class.getMethod("setDurationScale", float.class);
            method.invoke(null, scale);
        } catch (Exception e) {
            Timber.e(e, "Could not set the animator duration scale");
        }
    }

    /**
     * Starts the image's drawable when it is animatable.
     */
    public static void startLoading(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // A null drawable fails instanceof, so an image view with no drawable or a non-animatable
        // one is left untouched.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
