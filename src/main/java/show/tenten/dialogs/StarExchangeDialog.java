/*
 * Shows a dialog where the user trades stars for extra lives at up to three rates, enabling only
 * the rates the current star balance covers. onCreate gets a ProfileViewModel from the host
 * activity and observes the user result, and setupDialog fills each exchange button from the
 * AppSettings rates, storing its star cost and heart gain as view tags. Each successful user
 * result writes the star and life counts into text views; updateButtonStates then parses the star
 * text back and compares it with each button's tag. A click reads the tags back, asks the view
 * model to exchange, dismisses the dialog and logs an analytics event.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;

import show.tenten.R;
import show.tenten.pojo.User;
import show.tenten.ui.widget.TextView;

import app.game.ProfileViewModel;
import app.settings.AppSettings;

import timber.log.Timber;

public class StarExchangeDialog extends BaseFragmentDialog {
    public TextView txtStarCounter;
    public TextView txtExtraLifeCounter;
    /**
     * Views passed to setViewsEnabled with false once user data has arrived.
     */
    public List<View> profileLoadingState;

    /**
     * Parallel per-rate lists: index i in btnExtraLifes and txtExtraLifes belongs to
     * btnViewState(i+1), which getStateViews resolves.
     */
    public List<TextView> btnExtraLifes;
    public List<TextView> txtExtraLifes;
    public List<View> btnViewState1;
    public List<View> btnViewState2;
    public List<View> btnViewState3;

    public ProfileViewModel viewModel;
    /**
     * Keeps the "star_exchange_possible" event to at most one per dialog instance, even though
     * updateButtonStates runs on every user update.
     */
    public boolean starEventSent = false;

    public static StarExchangeDialog newInstance() {
        return new StarExchangeDialog();
    }

    /**
     * Uses the viewModelFactory from the base dialog; on failure viewModel stays null and the
     * dialog is dismissed, and a second try guards against the dismissal itself throwing.
     */
    public final void initViewModel(final FragmentActivity context) {
        try {
            viewModel = ViewModelProviders.of(context, viewModelFactory).get(ProfileViewModel.class);
        } catch (Exception e) {
            Timber.e(e);
            try {
                dismissAllowingStateLoss();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Maps a rate index to that row's views; any index other than 0, 1 or 2 yields null.
     */
    public final List<View> getStateViews(int pos) {
        switch (pos) {
            case 0:
                return btnViewState1;
            case 1:
                return btnViewState2;
            case 2:
                return btnViewState3;
        }
        return null;
    }

    /**
     * Logs once with the star count at the moment the first affordable rate is seen.
     */
    public final void logExchangePossible(int starCount) {
        if (!starEventSent) {
            Bundle eventData = new Bundle();
            eventData.putInt("user_stars", starCount);
            logEvent("star_exchange_possible", eventData);
            starEventSent = true;
        }
    }

    public final void setupExchangeButtons() {
        // A size mismatch is only reported, not returned from; the loop below still indexes both
        // lists by btnExtraLifes positions.
        if (btnExtraLifes.size() != txtExtraLifes.size()) {
            Timber.e("Failed to setup exchange dialog! Exchange matrix must be n x n but is %s x %s",
                    btnExtraLifes.size(), txtExtraLifes.size());
            Answers.getInstance().logCustom(new CustomEvent("error").putCustomAttribute("star_exc_dialog", "exc_rate_setup_failed"));
        }
        for (int i = 0; i < btnExtraLifes.size(); i++) {
            // The rate index i selects both the star cost and the heart gain, so a button and its
            // amount label always come from the same rate.
            int fromStarAmount = AppSettings.getExchangeFromStarsAmount(i);
            int toHeartsAmount = AppSettings.getExchangeToHeartsAmount(i);
            String fromStarAmountStr = Integer.toString(fromStarAmount);
            String toHeartsAmountStr = Integer.toString(toHeartsAmount);
            TextView exchangeButton = btnExtraLifes.get(i);
            String exchangeButtonText = getString(R.string.dialog_star_ex_star_amount, fromStarAmountStr);
            SpannableString spannableString = new SpannableString(exchangeButtonText);
            // Shrinks everything after the number to half size, which assumes the formatted text
            // begins with the star amount; for a text such as "120 stars" the span covers indexes
            // 3 to 9.
            spannableString.setSpan(new RelativeSizeSpan(0.5f), fromStarAmountStr.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            exchangeButton.setText(spannableString);
            // These tags carry the rate to updateButtonStates and onExchangeClick, which read them
            // back by the same ids.
            exchangeButton.setTag(R.id.tag_from_stars, fromStarAmount);
            exchangeButton.setTag(R.id.tag_to_hearts, toHeartsAmount);

            txtExtraLifes.get(i).setText(toHeartsAmountStr);
            // Re-evaluates all rows on each pass; it returns early while the star counter text is
            // still empty.
            updateButtonStates();
        }
    }

    /**
     * The observer is tied to this dialog's lifecycle; failed or null results are ignored, so the
     * loading views stay as they were until a successful result arrives.
     */
    public final void observeUser() {
        try {
            //noinspection ConstantConditions
            viewModel.getUserResult().observe(this, result -> {
                if (result != null && result.isSuccess()) {
                    User user = result.getData();
                    setViewsEnabled(profileLoadingState, false);
                    // The counter text must be written before updateButtonStates, because that
                    // method reads the balance from this view rather than from the User.
                    txtStarCounter.setText(String.valueOf(user.getStars()));
                    txtExtraLifeCounter.setText(String.valueOf(user.getExtraLives()));
                    updateButtonStates();
                }
            });
        } catch (Exception e) {
            Timber.e(e);
            try {
                dismissAllowingStateLoss();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Enables each button whose star cost is covered by the balance shown and dims its row to half
     * alpha otherwise; for a counter of "30" and costs 10 and 50, the first row is enabled at
     * alpha 1 and the second disabled at 0.5.
     */
    public final void updateButtonStates() {
        if (btnExtraLifes == null || btnExtraLifes.isEmpty()) {
            return;
        }
        if (txtStarCounter == null || txtStarCounter.getText().equals("")) {
            return;
        }
        try {
            // Non-numeric counter text throws here and lands in the catch, which reports the
            // message instead of changing any button.
            int starAmount = Integer.valueOf(txtStarCounter.getText().toString());
            for (int i = 0; i < btnExtraLifes.size(); i++) {
                TextView exchangeButton = btnExtraLifes.get(i);
                Object attachedStarValue = exchangeButton.getTag(R.id.tag_from_stars);
                // A button without a cost tag counts as unaffordable.
                if (attachedStarValue != null && starAmount >= (int) attachedStarValue) {
                    exchangeButton.setEnabled(true);
                    setViewsAlpha(getStateViews(i), 1);

                    logExchangePossible(starAmount);
                } else {
                    exchangeButton.setEnabled(false);
                    setViewsAlpha(getStateViews(i), 0.5f);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Answers.getInstance().logCustom(new CustomEvent("error").putCustomAttribute("star_exc_dialog", e.getMessage()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an activity there is no view model to observe, so the failure is reported and
        // the dialog dismissed.
        final FragmentActivity context = getActivity();
        if (context != null) {
            initViewModel(context);
            observeUser();
        } else {
            Timber.e("Failed to create dialog. Activity is null!");
            Answers.getInstance().logCustom(new CustomEvent("error").putCustomAttribute("star_exc_dialog", "activity is null"));
            dismissAllowingStateLoss();
        }
    }

    /**
     * Relies on the clicked view carrying both tags set in setupExchangeButtons; the casts unbox
     * them to int.
     */
    public void onExchangeClick(View v) {
        int fromStarAmount = (int) v.getTag(R.id.tag_from_stars);
        int toHeartsAmount = (int) v.getTag(R.id.tag_to_hearts);

        viewModel.fetchStars(fromStarAmount, toHeartsAmount);
        // The exchange is requested before dismissal; the analytics event is logged afterwards,
        // and logEvent skips it if the dialog has no context by then.
        dismissAllowingStateLoss();

        Bundle eventData = new Bundle();
        eventData.putInt("stars", fromStarAmount);
        eventData.putInt("hearts", toHeartsAmount);
        logEvent("star_exchange_clicked", eventData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_star_exchange;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Runs after the base setup so the bound button lists exist when they are filled.
        setupExchangeButtons();
        logEvent("star_exchange_shown", null);
    }

    /**
     * Drops the event silently when the dialog is not attached to a context.
     */
    public final void logEvent(String eventName, Bundle params) {
        if (getContext() == null) {
            return;
        }
        FirebaseAnalytics.getInstance(getContext()).logEvent(eventName, params);
    }
}
