/*
 * Makes the image exactly half as tall as the width in its spec, rounded to the nearest pixel,
 * e.g. width 301 gives Math.round(150.5) = 151; the width spec passes through unchanged.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RatioImageView extends ImageView {

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = Math.round(w / 2f);

        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
