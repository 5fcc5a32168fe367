/*
 * Material TextInputEditText subclass with no added behaviour; each constructor passes its
 * arguments unchanged to the superclass, so inflation from XML and creation in code work as for
 * the parent.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A thin subclass, so layouts can refer to this package's name.
 */
public class TextInputEditText extends com.google.android.material.textfield.TextInputEditText {
    public TextInputEditText(Context context) {
        super(context);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
