/*
 * Interpolates each edge of a Rect linearly between a start and an end value, for animating rects,
 * and can write into one reused Rect instead of allocating one per frame.
 */
package app.animation;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {

    public Rect target;

    public RectEvaluator(Rect target) {
        this.target = target;
    }

    @Override
    public Rect evaluate(float fraction, Rect startVal, Rect endVal) {

        // The int cast truncates toward zero: left going from 0 to 10 at fraction 0.25 gives 0 +
        // (int)2.5 = 2.
        int left = startVal.left + (int)((endVal.left - startVal.left) * fraction);
        int top = startVal.top + (int)((endVal.top - startVal.top) * fraction);
        int right = startVal.right + (int)((endVal.right - startVal.right) * fraction);
        int bottom = startVal.bottom + (int)((endVal.bottom - startVal.bottom) * fraction);

        if(target == null) {
            return new Rect(left, top, right, bottom);
        }
        else {
            // When a target is set, every call returns that same instance, so a caller that keeps
            // the result sees it change on the next frame.
            target.set(left, top, right, bottom);
            return target;
        }
    }
}
