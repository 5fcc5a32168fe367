/*
 * Plays a pulse effect on a view by animating an ImpulseDrawable installed as the view's
 * background. createAnimatorSet reuses or installs that drawable and derives timings from duration
 * times intensity. It takes the ring radius from half the view width, then builds four animators
 * that run together: fade in, delayed fade out, an offset ramp and a moving three-point stop
 * array. Tuning fields copy the public static defaults at construction and are changed through the
 * setters, which affect only sets built afterwards.
 */
package app.anim.impulse;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CircularImpulse {

    /**
     * These statics are public and not final; edited values become defaults only for instances
     * constructed later, while MAX_ALPHA is read on every alpha update.
     */
    public static int MAX_ALPHA = 255;
    public static int DURATION = 3000;
    public static float START_RATIO = 0.2f;
    public static float END_RATIO = 0.6f;
    public static float FOCUS_RATIO = 0.11f;
    public static float SCALE_START = 0.5f;
    public static float SCALE_END = 1f;
    public static float FADE_START = 0f;
    public static float FADE_END = 1f;
    public static int NO_COLOR = -1;
    public static int COLOR_START = 0;
    public static int COLOR_END = 0;
    public static int DEFAULT_COLOR = NO_COLOR;

    public final View view;

    public int colorIndex = -1;
    public Context context;
    public int duration = DURATION;
    public float startRatio = START_RATIO;
    public float endRatio = END_RATIO;
    public float focus = FOCUS_RATIO;
    public float scaleStart = SCALE_START;
    public float scaleEnd = SCALE_END;
    public float fadeStart = FADE_START;
    public float fadeEnd = FADE_END;

    /**
     * The same array object is passed to the drawable by createDrawable and on each
     * createAnimatorSet; only index 1 is ever rewritten, by setColor.
     */
    public final int[] colors;

    public CircularImpulse(View view) {
        this.colors = new int[]{COLOR_START, DEFAULT_COLOR, COLOR_END};
        this.view = view;
        this.context = view.getContext();
    }

    public static CircularImpulse create(View view) {
        return new CircularImpulse(view);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The listener is added before start so it sees the set's start event; the returned set can be
     * kept to cancel the pulse.
     */
    public AnimatorSet start(float intensity, AnimatorListenerAdapter callback) {
        AnimatorSet animatorSet = createAnimatorSet(intensity);
        if (callback != null) {
            animatorSet.addListener(callback);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
        return animatorSet;
    }

    public void play() {
        startAnimation(1);
    }

    public AnimatorSet startAnimation(float intensity) {
        return start(intensity, null);
    }

    public final AnimatorSet createAnimatorSet(float intensity) {

        ImpulseDrawable img = obtainDrawable(view);
        img.setColors(getColors());

        // With a 200px-wide view, full is 100 and, at focus 0.11, from is 11, so the scale
        // animator gets diff 89; a view not yet laid out has width 0 and yields offset 0
        // throughout.
        float full = (view.getWidth() / 2f);
        float from = full * focus;

        // With the defaults and intensity 1: totalTime 3000, startTime 600, fadeOutDuration 1800,
        // fadeOutDelay 1200, so alpha rises over 0–600ms, holds full until 1200ms, then falls to 0
        // at 3000ms.
        int totalTime = (int) (duration * intensity);
        int startTime = (int) (totalTime * startRatio);
        int fadeOutDuration = (int) (totalTime * endRatio);
        int fadeOutDelay = totalTime - fadeOutDuration;

        // Alpha 0-100%
        ValueAnimator fadeIn = createAlphaAnimator(img, 0, 1, startTime, 0);

        // Alpha 100-0%
        ValueAnimator fadeOut = createAlphaAnimator(img, 1, 0, fadeOutDuration, fadeOutDelay);

        // Zoom out ring
        ValueAnimator scale = createScaleAnimator(img, from, full - from, totalTime);

        // Fade in/out gradient
        ValueAnimator gradient = createGradientAnimator(img, totalTime);

        // Compile animations
        AnimatorSet animatorSet = new AnimatorSet();
        // All four begin together; only the fade out's start delay staggers it, so every part ends
        // at totalTime.
        animatorSet.playTogether(fadeIn, gradient, scale, fadeOut);
        return animatorSet;
    }

    public final int[] getColors() {
        return colors;
    }

    public final ValueAnimator createGradientAnimator(ImpulseDrawable img, int totalTime) {
        final ValueAnimator anim4 = ValueAnimator.ofFloat(fadeStart, fadeEnd);
        anim4.setRepeatCount(0);
        anim4.setDuration(totalTime);
        anim4.setRepeatMode(ValueAnimator.REVERSE);
        anim4.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();

            // At fraction 0 the stops are {-0.2, 0, 1}; at fraction 1 they are {0, 1, 1.1}, so the
            // middle stop sweeps from 0 to 1.
            float endp = 1 * fraction;
            float startp = 1 * (1 - fraction);

            float fp = Math.min(endp - .2f, startp * .5f);
            float ep = Math.max(endp + .1f, startp * 1);
            float mp = endp;

            float[] points = new float[]{
                    fp,
                    mp,
                    ep
            };

            img.setStops(points);
        });
        return anim4;
    }

    public final ValueAnimator createScaleAnimator(ImpulseDrawable img, float from, float diff, int totalTime) {
        final ValueAnimator anim3 = ValueAnimator.ofFloat(scaleStart, scaleEnd);
        anim3.setRepeatCount(0);
        anim3.setDuration(totalTime);
        anim3.setRepeatMode(ValueAnimator.REVERSE);
        anim3.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // The animated value runs scaleStart to scaleEnd, not 0 to 1, so with from 11, diff 89
            // and defaults 0.5 to 1 the offset goes 55.5 to 100.
            float offset = from + (diff * fraction);
            img.setOffset(offset);
        });
        return anim3;
    }

    public final ValueAnimator createAlphaAnimator(ImpulseDrawable img, float start, float end, int time, int startDelay) {
        final ValueAnimator anim2 = ValueAnimator.ofFloat(start, end);
        anim2.setDuration(time);
        anim2.setStartDelay(startDelay);
        anim2.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Values 0..1 map to 0..255; the cast truncates, so 0.999 gives 254.
            img.setAlpha((int) (fraction * MAX_ALPHA));
        });
        return anim2;
    }

    public final ImpulseDrawable obtainDrawable(View view) {

        ImpulseDrawable img = null;

        Drawable drawable = view.getBackground();
        // Reusing an existing ImpulseDrawable keeps the previous pulse's alpha and stops on
        // repeated plays; any other background is replaced.
        if (drawable != null && drawable instanceof ImpulseDrawable) {
            img = (ImpulseDrawable) drawable;
        } else {
            img = createDrawable();
            view.setBackground(img);
        }

        return img;
    }

    public final ImpulseDrawable createDrawable() {
        // The drawable starts with alpha 0 and offset 0, so nothing shows until the fade-in runs.
        ImpulseDrawable img = new ImpulseDrawable(ImpulseDrawable.Orientation.LEFT_RIGHT, getColors());
        img.setLayers(1);
        img.setSteps(1);
        img.setOffset(0);
        img.setAlpha(0);
        return img;
    }

    public CircularImpulse setColor(int color) {
        this.colorIndex = color;
        // The argument goes to ContextCompat.getColor as a color resource id, and the resolved
        // value replaces the middle gradient color.
        colors[1] = ContextCompat.getColor(getContext(), colorIndex);
        return this;
    }

    public CircularImpulse setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Behaves exactly like setDuration.
     */
    public CircularImpulse withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CircularImpulse setEndRatio(float endRatio) {
        this.endRatio = endRatio;
        return this;
    }

    public CircularImpulse setFocus(float focus) {
        this.focus = focus;
        return this;
    }

    /**
     * These four setters do not return this, so they cannot be chained; they are read only when
     * the next set is built.
     */
    public void setScaleStart(float scaleStart) {
        this.scaleStart = scaleStart;
    }

    public void setScaleEnd(float scaleEnd) {
        this.scaleEnd = scaleEnd;
    }

    public void setFadeStart(float fadeStart) {
        this.fadeStart = fadeStart;
    }

    public void setFadeEnd(float fadeEnd) {
        this.fadeEnd = fadeEnd;
    }
}
