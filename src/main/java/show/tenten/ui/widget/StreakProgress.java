/*
 * Shows a streak ring that animates from one step to the next: setProgress(n) loads the n-th
 * animated vector from progressDrawableRes, sets it as the image and starts it, so setProgress(2)
 * plays the 2-to-3 transition.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import show.tenten.R;

public class StreakProgress extends AppCompatImageView {

    public StreakProgress(Context context) {
        this(context, null);
    }

    public StreakProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreakProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Entry n holds the transition from n to n + 1, so setProgress accepts 0 to 6; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] progressDrawableRes = new int[] {
            R.drawable.avd_streak_progress_0_to_1,
            R.drawable.avd_streak_progress_1_to_2,
            R.drawable.avd_streak_progress_2_to_3,
            R.drawable.avd_streak_progress_3_to_4,
            R.drawable.avd_streak_progress_4_to_5,
            R.drawable.avd_streak_progress_5_to_6,
            R.drawable.avd_streak_progress_6_to_7
    };

    /**
     * Builds a new drawable on every call, so each call replays its transition from the first
     * frame; if creation returns null the current image stays.
     */
    public void setProgress(int streak) {

        AnimatedVectorDrawableCompat streakRingProgressDrawable = AnimatedVectorDrawableCompat.create(
                getContext(),
                progressDrawableRes[streak]);

        if(streakRingProgressDrawable != null) {
            setImageDrawable(streakRingProgressDrawable);
            streakRingProgressDrawable.start();
        }
    }
}
