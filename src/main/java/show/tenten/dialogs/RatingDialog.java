/*
 * Collects a star rating. On the rate button it may open the Play Store, then records the score in
 * settings, reports it to Answers and dismisses itself.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RatingBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.RatingEvent;

import show.tenten.R;

import app.helpers.DialogHelper;
import app.settings.AppSettings;

public class RatingDialog
    extends BaseFragmentDialog
{
    public RatingBar rating;

    public void onRateClicked()
    {
        if (getContext() == null)
            return;

        float score = rating.getRating();
        // Scores of 0 or below, or of 4 and up, go to the Play Store; for example, 3.5 stays in
        // the app and is logged as AppOnly.
        boolean rate = score <= 0 || score >= 4;
        if (rate)
            DialogHelper.openPlayStore(getContext());

        AppSettings.recordRatingShown(score);

        Answers tracker = Answers.getInstance();
        RatingEvent event = new RatingEvent();
        event.putContentName("App");
        event.putContentType(rate ? "PlayStore" : "AppOnly");
        // The score is scaled by ten and rounded, so 3.5 stars is logged as 35.
        event.putRating(Math.round(score * 10));
        tracker.logRating(event);

        // report five star rating
        if (score >= 5)
            Answers.getInstance().logCustom(new CustomEvent("five_star_rating"));

        // The early return when detached skips this dismissal as well.
        dismissAllowingStateLoss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        super.setupDialog(dialog, style);
    }

    @Override
    public int getLayoutId()
    {
        return (R.layout.fragment_dialog_rating);
    }

    public static RatingDialog newInstance()
    {
        RatingDialog fragment = new RatingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
