/*
 * Converts density-independent pixels into pixels for the context's current screen.
 */
package app.core.helpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for the screen.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dpToPx(Context context, int dp) {
        // At density 2.0, 8 dp gives 16.0 px. The result is a float and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
