/*
 * Holds optional overrides for a CircularImpulse and applies them just before starting it. A field
 * left at -1 means the impulse keeps its current value; intensity has no such sentinel and is
 * always passed to start.
 */
package app.anim.impulse;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class CircularImpulseConfig {

    public int color = -1;
    public int duration = -1;
    public float intensity = 1f;
    public float scaleStart = -1f;
    public float scaleEnd = -1f;
    public float fadeStart  = -1f;
    public float fadeEnd  = -1f;
    public float focus = -1f;

    /**
     * Scale, fade and focus stay at -1 here, so apply leaves those settings untouched.
     */
    public CircularImpulseConfig(int color, int duration, float intensity) {
        this.color = color;
        this.duration = duration;
        this.intensity = intensity;
    }

    public AnimatorSet apply(CircularImpulse circularImpulse) {
        return apply(circularImpulse, null);
    }

    public AnimatorSet apply(CircularImpulse circularImpulse, AnimatorListenerAdapter callback) {
        // No impulse means nothing is started, and callers get null rather than a set.
        if(circularImpulse == null)
            return null;

        // Overrides are written into the impulse and persist after this call; a deliberate value
        // of -1 cannot be passed through because it reads as unset.
        if(color != -1)
            circularImpulse.setColor(color);

        if(duration != -1)
            circularImpulse.setDuration(duration);

        if(scaleStart != -1)
            circularImpulse.setScaleStart(scaleStart);

        if(scaleEnd != -1)
            circularImpulse.setScaleEnd(scaleEnd);

        if(focus != -1)
            circularImpulse.setFocus(focus);

        if(fadeStart != -1)
            circularImpulse.setFadeStart(fadeStart);

        if(fadeEnd != -1)
            circularImpulse.setFadeEnd(fadeEnd);

        return circularImpulse.start(intensity, callback);
    }

    /**
     * A -1 in any argument except intensity makes apply skip that setting.
     */
    public CircularImpulseConfig(int color, int duration, float intensity, float scaleStart, float scaleEnd, float fadeStart, float fadeEnd, float focus) {
        this.color = color;
        this.duration = duration;
        this.intensity = intensity;
        this.scaleStart = scaleStart;
        this.scaleEnd = scaleEnd;
        this.fadeStart = fadeStart;
        this.fadeEnd = fadeEnd;
        this.focus = focus;
    }

    @Override
    public String toString() {
        // Only color, duration and intensity appear in the text.
        return "CircularImpulseConfig{" +
                "color=" + color +
                ", duration=" + duration +
                ", intensity=" + intensity +
                '}';
    }
}
