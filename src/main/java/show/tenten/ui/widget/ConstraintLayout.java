/*
 * Passes window insets down to its children but always hands the caller an unconsumed copy taken
 * before dispatch, whatever the children or the superclass consumed.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // returns an unconsumed copy so the insets keep reaching sibling views
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        WindowInsets copy = new WindowInsets(insets);
        super.dispatchApplyWindowInsets(insets);
        return copy;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The layout's own inset handling uses the same copy-first pattern: the superclass result
        // is discarded, and the caller gets back the insets exactly as received.
        WindowInsets copy = new WindowInsets(insets);
        super.onApplyWindowInsets(insets);
        return copy;
    }

}
