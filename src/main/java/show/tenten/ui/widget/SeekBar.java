package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import d.a.o.s_2;

/**
 * Only forwards each constructor to s_2 and adds no behaviour of its own.
 */
public class SeekBar extends s_2 {

    public SeekBar(Context context) {
        super(context);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
