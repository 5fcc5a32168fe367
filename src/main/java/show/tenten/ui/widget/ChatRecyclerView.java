/*
 * Swallows any exception thrown while the RecyclerView lays out its children and logs it with
 * Timber, so a failing layout pass does not end the app.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

public class ChatRecyclerView extends RecyclerView {

    public ChatRecyclerView(Context context) {
        super(context);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // A failure abandons the rest of this pass, so children may keep their previous positions
        // until the next layout.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
