/*
 * Sizes the frame to a 9:7 width-to-height ratio by forcing an exact height of floor(width × 7 /
 * 9), e.g. a 900 px width gives 700; the width spec passes through unchanged.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = (int) Math.floor(w * 7f / 9f);

        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
