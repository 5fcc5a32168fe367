/*
 * Shows the user's streak progress from a duration passed in the arguments, with six as the point
 * where the streak counts as complete. setupDialog reads the duration, sets the progress widget,
 * then picks title and subtitle text by comparing it with six, and for six or more fades in the
 * star background and box image. Below six, the subtitle colours the remaining-days phrase; at six
 * or more, the whole completed subtitle is coloured and bold.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.StreakProgress;
import show.tenten.ui.widget.TextView;

public class StreakDialog extends BaseFragmentDialog {

    public ImageView imgBgStars;
    public TextView title;
    public TextView subtitle;
    public StreakProgress streakProgress;
    public ImageView imgBoxEnabled;

    /**
     * The "STREAK_DURATION" key must match the one setupDialog reads back.
     */
    public static StreakDialog newInstance(int streakDuration) {
        StreakDialog dialog = new StreakDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("STREAK_DURATION", streakDuration);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_streak;
    }

    /**
     * For a complete streak, both images are made visible and fade to full alpha after 1200 ms
     * over 400 ms; shorter streaks leave them untouched.
     */
    public final void animateStars(int streakDuration) {
        if (streakDuration >= 6) {
            imgBgStars.setVisibility(View.VISIBLE);
            imgBgStars.animate().alpha(1).setStartDelay(1200).setDuration(400).start();
            imgBoxEnabled.setVisibility(View.VISIBLE);
            imgBoxEnabled.animate().alpha(1).setStartDelay(1200).setDuration(400).start();
        }
    }

    /**
     * For a duration of 4, remainingTimes is 2, the plural form for 2 is used and the "in a row"
     * text is appended; at 5 only one day remains and that text is empty.
     */
    public final void setSubtitle(int streakDuration) {
        int highlightTextColor = getResources().getColor(R.color.streak_highlight_color);
        if (streakDuration < 6) {
            int remainingTimes = 6 - streakDuration;
            String format = getString(R.string.dialog_streak_subtitle);
            String days = getResources().getQuantityString(R.plurals.dialog_streak_days_left, remainingTimes, remainingTimes);
            String inARow = (remainingTimes > 1) ? getString(R.string.dialog_streak_in_a_row) : "";

            // The highlight range comes from the unformatted string, so it lines up with the days
            // text only when nothing before the first %s changes length during formatting.
            int startIndex = format.indexOf("%s");
            int endIndex = startIndex + days.length();

            String result = String.format(format, days, inARow);
            SpannableString s = new SpannableString(result);
            s.setSpan(new ForegroundColorSpan(highlightTextColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            subtitle.setText(s);
        } else {
            // Completed streaks colour the whole subtitle and also switch it to bold.
            SpannableString s = new SpannableString(getString(R.string.dialog_streak_completed_subtitle));
            s.setSpan(new ForegroundColorSpan(highlightTextColor), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            subtitle.setTypeface(subtitle.getTypeface(), Typeface.BOLD);
            subtitle.setText(s);
        }
    }

    public final void setTitle(int streakDuration) {
        String titleText;
        if (streakDuration < 6) {
            titleText = getString(R.string.dialog_streak_title);
        } else {
            titleText = getString(R.string.dialog_streak_completed_title);
            // Only the completed title is limited to one line.
            title.setLines(1);
        }

        title.setText(titleText);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        Bundle arguments = getArguments();
        // Null arguments leave the dialog showing without progress or text; a missing duration
        // reads as -1 and dismisses it.
        if (arguments != null) {
            int streakDuration = arguments.getInt("STREAK_DURATION", -1);
            if (streakDuration != -1) {
                streakProgress.setProgress(streakDuration);
                setTitle(streakDuration);
                setSubtitle(streakDuration);
                animateStars(streakDuration);
            } else {
                dismiss();
            }
        }
    }

}
