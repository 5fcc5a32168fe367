/*
 * Measures itself as a square whose side is the smaller bounded side, applying that size as
 * EXACTLY to the other axis. For example, width at most 400 and height exactly 300 give 300 by
 * 300; if height is UNSPECIFIED the width spec is used as it is.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the side sizes, so the smaller side is chosen; a side without a size limit
        // is not chosen.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) < MeasureSpec.getSize(widthMeasureSpec))) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
        }

        forceLayout();
        requestLayout();
    }
}
