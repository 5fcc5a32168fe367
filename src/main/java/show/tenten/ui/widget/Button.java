/*
 * Reads the btnAspectRatioWidth and btnAspectRatioHeight XML attributes and, when both are
 * positive, makes the button's height follow its width, so it keeps that shape at any width.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import show.tenten.R;

public class Button extends AppCompatButton {

    /**
     * Height divided by width. The value -1 means no ratio is set, and onMeasure then passes the
     * parent's height spec through unchanged.
     */
    public float aspectRatio = -1;

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray aw = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.btnAspectRatioWidth});
        float w = aw.getFloat(0, -1);
        aw.recycle();
        TypedArray ah = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.btnAspectRatioHeight});
        float h = ah.getFloat(0, -1);
        ah.recycle();

        // An attribute that is not set reads as -1, so the ratio is stored only if both are given.
        // For example, width 16 and height 9 give 0.5625.
        if (h > 0 && w > 0) aspectRatio = h / w;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height becomes an EXACTLY spec of the width spec's size times the ratio, truncated
        // by the cast: 300 px at 0.5625 gives 168.
        super.onMeasure(widthMeasureSpec,
                aspectRatio == -1 ? heightMeasureSpec :
                        View.MeasureSpec.makeMeasureSpec(
                                (int) (View.MeasureSpec.getSize(widthMeasureSpec) * aspectRatio),
                                View.MeasureSpec.EXACTLY));
    }

}
