/*
 * Shows the leaderboard screen, opened with a reveal transition from an anchor view, and lets the
 * user switch between a weekly and an all-time period. A button click clears the shown amount and
 * posts the new period to the view model. The period observer then selects the matching button and
 * asks the navigator to show that period, and a separate observer writes the formatted amount into
 * txtCurrency. onCreate must obtain the view model before startAnimation, because that call
 * registers the observers. The highscore player fades in on resume and fades out on pause.
 */
package show.tenten.activities;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.pojo.LeaderBoard;
import show.tenten.ui.widget.Button;
import show.tenten.ui.widget.TextView;

import app.game.LeaderboardViewModel;
import app.helpers.NumberFormatter;
import app.sound.SoundManager;
import app.navigation.LeaderboardNavigator;

import timber.log.Timber;

public class LeaderboardActivity extends RevealActivity {

  @Inject
  public SoundManager soundManager;
  @Inject
  public LeaderboardNavigator navigator;
  @Inject
  public ViewModelProvider.Factory viewModelFactory;
  /**
   * Shown while not loading and hidden while loading; viewsWinner works the other way round.
   */
  public List<android.view.View> viewsAmount;
  public List<android.view.View> viewsWinner;
  public Button btnWeek;
  public Button btnAllTime;
  public TextView txtCurrency;
  public MediaPlayer mediaPlayer;
  public LeaderboardViewModel viewModel;

  public static void start(BaseActivity activity, android.view.View anchor) {
    RevealActivity.startWithReveal(activity, anchor, LeaderboardActivity.class);
  }

  public final void startAnimation() {
    bgAnimation.setSpeed(-1);
    // The observers are registered here, so viewModel must already be assigned.
    observeViewModel();
  }

  public final void clearCurrency() {
    if (txtCurrency != null) {
      txtCurrency.setText("");
    }
  }

  public final void observeViewModel() {
    // Both buttons are reset first so that at most one stays selected. The period must not be
    // null, because a switch on a null enum throws NullPointerException.
    viewModel.getPeriod().observe(this, period -> {
      btnWeek.setSelected(false);
      btnAllTime.setSelected(false);
      switch (period) {
        case ALLTIME:
          btnAllTime.setSelected(true);
          break;
        case WEEK:
          btnWeek.setSelected(true);
          break;
      }
      // The navigator is told about every period change, including the first value delivered on
      // registration.
      navigator.showLeaderboard(period);
    });
    viewModel.getLoading().observe(this, updating -> {
      // A null value counts as not loading, so the amount views show.
      if (updating != null && updating) {
        setViewsVisible(viewsWinner, true);
        setViewsVisible(viewsAmount, false);
      } else {
        setViewsVisible(viewsWinner, false);
        setViewsVisible(viewsAmount, true);
      }
    });
    viewModel.getLeaderboard().observe(this, leaderboardResult -> {
      // A null result, a failed result or missing data clears the amount rather than leaving the
      // previous period's value on screen.
      if (leaderboardResult != null && leaderboardResult.isSuccessful() && leaderboardResult.getData() != null) {
        final LeaderBoard leaderboard = leaderboardResult.getData();
        Timber.d("Leaderboard udpate: %s", leaderboard);
        // The amount is cast to int before formatting, so any fraction is dropped.
        txtCurrency.setText(NumberFormatter.formatEuroTight((int) leaderboard.getAmount()));
      } else {
        clearCurrency();
      }
    });
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_leaderboard;
  }

  public void onAllTimeClicked() {
    // Cleared at once because postValue delivers the new period later on the main thread, and the
    // old amount should not show in the meantime.
    clearCurrency();
    viewModel.getPeriod().postValue(LeaderboardViewModel.Period.ALLTIME);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LeaderboardViewModel.class);
    startAnimation();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The player reference is dropped on destroy and fetched again in onResume.
    mediaPlayer = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    soundManager.fade(mediaPlayer, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Fetched again on every resume, so the fade-out in onPause acts on the same player that faded
    // in.
    mediaPlayer = soundManager.getHighscorePlayer();
    soundManager.fade(mediaPlayer, true);
  }

  public void onWeekClicked() {
    clearCurrency();
    viewModel.getPeriod().postValue(LeaderboardViewModel.Period.WEEK);
  }
}
