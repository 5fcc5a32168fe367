/*
 * AppCompatTextView subclass with no added behaviour; the constructors forward their arguments
 * unchanged, so inflation from layouts and creation in code behave exactly as for the parent.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A thin subclass, so layouts can refer to this package's name.
 */
public class TextView extends AppCompatTextView {
    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
