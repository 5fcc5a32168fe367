/*
 * Measures the image as a square. With FrameLayout params the side is the smaller of the parent's
 * last laid-out width and height, less this view's padding and margins; when the params are of
 * another type or that side is not positive, the smaller bounded spec is used, with width winning
 * ties.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View parent = (View) getParent();
        int size = 0;

        if (getLayoutParams() != null && getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // The parent's size comes from its previous layout, so on the first pass it is 0 and
            // the spec path runs. Example: parent 500 by 400, padding 10 per side, no margins
            // gives min(480, 380) = 380.
            size = Math.min(parent.getWidth() - getPaddingLeft() - getPaddingRight() - params.leftMargin - params.rightMargin,
                    parent.getHeight() - getPaddingTop() - getPaddingBottom() - params.topMargin - params.bottomMargin);
        }

        if (size > 0) {
            int finalSize = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(size), MeasureSpec.EXACTLY);
            super.onMeasure(finalSize, finalSize);
        } else if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(widthMeasureSpec) <= MeasureSpec.getSize(heightMeasureSpec))) {
            // Width is used when height is UNSPECIFIED or not smaller, e.g. exactly 300 by exactly
            // 300 gives a 300 square.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
