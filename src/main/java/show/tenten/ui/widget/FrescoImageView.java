package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.j.e_2;

/**
 * A thin subclass, so layouts can refer to this package's name.
 */
public class FrescoImageView extends e_2 {
    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
