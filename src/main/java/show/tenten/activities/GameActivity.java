/*
 * onCreate builds the three view models, gives the game view model the save game from the intent,
 * and wires every LiveData to a handler. The game config handler records each state in gameState,
 * and onGameUpdate ignores metronome ticks unless that state is running. Spectator, retry,
 * time-sync and rewarded-video requests arrive as one-shot true values that the observer resets to
 * false before acting. Rewarded ad load results are copied into the view model's availability
 * flag, which decides the spectator dialog. When the activity finishes for good, onDestroy leaves
 * the game.
 */
package show.tenten.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.api.BillingService;
import show.tenten.fragments.NoConnectionFragment;
import show.tenten.pojo.GainExtraLife;
import show.tenten.pojo.GameConfig;
import show.tenten.pojo.GameUpdate;
import show.tenten.pojo.SaveGame;
import show.tenten.pojo.User;
import show.tenten.ui.widget.AnimationImageView;
import show.tenten.ui.widget.Button;
import show.tenten.ui.widget.TextView;

import app.firestore.live.result.Result;
import app.game.ChatViewModel;
import app.game.GameViewModel;
import app.game.ProfileViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.DialogHelper;
import app.helpers.NumberFormatter;
import app.navigation.GameNavigator;
import app.settings.AppSettings;
import app.sound.SoundManager;

import timber.log.Timber;

/**
 * The live game screen. The lobby, the round animations, the questions, the question ad and the
 * winners are fragments the navigator places into the top, bottom and background containers; this
 * activity routes them from the game config and the metronome updates, registers the player, and
 * runs the top bar (stars, ad countdown, lobby notice) and the rewarded video.
 */
public class GameActivity extends BaseActivity {

  /**
   * Key of the Parcelable SaveGame read in onCreate.
   */
  public static final String EXTRA_SAVE_GAME = "SAVE_GAME";

  // rewarded-video extra lives are requested with this gainExtraLife type
  public static final int EXTRA_LIFE_TYPE_REWARDED_VIDEO = 2;

  @Inject
  public BillingService billingService;
  @Inject
  public GameNavigator navigator;
  @Inject
  public DialogHelper dialogHelper;
  @Inject
  public SoundManager soundManager;
  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  public TextView txtActiveUsers;
  public ConstraintLayout constraintLayoutGame;
  public Button txtInstaLink;
  public TextView txtStars;
  public AnimationImageView star;
  public TextView ad_progress_desc;
  public TextView txt_lobby_start;
  public ProgressBar ad_progress_countdown;
  public FrameLayout containerTop;
  public FrameLayout rootLayout;
  /**
   * View groups toggled together through setViewsVisible.
   */
  public List<View> stateKeyboardClosed;
  public List<View> showAdCountdown;
  public List<View> showLobby;
  public List<View> stateContainerTop;

  public GameViewModel viewModel;
  public ProfileViewModel profileViewModel;
  public ChatViewModel chatViewModel;

  public User user;
  /**
   * -1 until the first game config arrives; until then onGameUpdate drops every update.
   */
  public int gameState = -1;
  /**
   * Once true, the lobby is not shown again, even if a later config returns to ready-to-join.
   */
  public boolean lobbyFinished;
  /**
   * Limits the streak dialog to one per activity instance.
   */
  public boolean streakShown;
  /**
   * -1 means no count has been seen yet, so the first value only sets the text. Example: 3 then 5
   * plays the star; 5 then 5 does not.
   */
  public int lastStarCount = -1;

  public static void start(Context context, SaveGame saveGame) {
    Intent intent = new Intent(context, GameActivity.class);
    intent.putExtra(EXTRA_SAVE_GAME, saveGame);
    // ProfileActivity starts the game from its disk executor, so the intent may come from a
    // background thread.
    if (!(context instanceof android.app.Activity)) {
      // A context that is not an activity has no task to start into, so startActivity needs
      // NEW_TASK from it.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_game;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // One factory from Dagger creates all three view models; each is scoped to this activity and
    // survives configuration changes.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(GameViewModel.class);
    profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
    chatViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);

    SaveGame saveGame = getIntent().getParcelableExtra(EXTRA_SAVE_GAME);
    if (saveGame == null) {
      // An empty SaveGame replaces a missing extra, so the view model never receives null.
      saveGame = new SaveGame("");
    }
    viewModel.setSaveGame(saveGame);
    // Flipping the join trigger attaches the server time offset listener the lobby countdown needs.
    viewModel.toggleJoinTrigger();

    // Both groups start hidden; the ad countdown and game config handlers reveal them.
    setViewsVisible(showAdCountdown, false);
    setViewsVisible(showLobby, false);

    // Only on a fresh start; after recreation the fragment manager restores the chat itself.
    if (savedInstanceState == null) {
      navigator.showChat(null);
    }

    if (AppSettings.isRewardedAdEnabled()) {
      loadRewardedVideo();
    }
    // the start interstitial is shown as soon as it has loaded (onInterstitialLoaded)
    if (AppSettings.isStartInterstitialAdEnabled()) {
      loadInterstitialAd();
    }

    // Observers are attached last, after the view model has its save game and join trigger.
    observeViewModels();
  }

  @Override
  public void onInterstitialLoaded() {
    super.onInterstitialLoaded();
    // Every interstitial this screen loads is shown at once; if the screen is paused by then, it
    // waits until the next resume.
    showInterstitial();
  }

  public final void observeViewModels() {
    viewModel.getGameConfigLive().observe(this, this::onGameConfig);
    viewModel.getGameUpdateLive().observe(this, this::onGameUpdate);
    viewModel.getActiveUserLive().observe(this, result -> {
      if (result != null && result.isSuccessful()) {
        // Failed or empty results leave the last shown count in place.
        txtActiveUsers.setText(NumberFormatter.formatCount(result.getValue().getCount()));
      }
    });

    viewModel.getStreakLive().observe(this, streak -> {
      if (streak != null && !streakShown) {
        streakShown = true;
        navigator.showStreakDialog(streak.getDuration());
      }
    });

    // true when the server did not let the user join: the user watches as a spectator and is
    // offered a video when one is ready, else an invite for friends (as at the end of a round)
    viewModel.getSpectatorEventLive().observe(this, spectator -> {
      if (spectator != null && spectator) {
        // Reset before acting, so a redelivered value after re-observing does not open the dialog
        // again.
        viewModel.getSpectatorEventLive().setValue(false);
        if (Boolean.TRUE.equals(viewModel.getRewardedAdAvailable().getValue())) {
          navigator.showSpectatorWatchDialog();
        } else {
          // Falls back to a fresh user when the profile has not loaded yet.
          navigator.showSpectatorInviteDialog((user != null ? user : User.initUser()).getCheckedNameInternal());
        }
      }
    });

    // a game request (the vote) that failed after its retries
    viewModel.getErrorLive().observe(this, error -> {
      if (error != null && error) {
        // Replaces the top container with the no-connection screen; a null or false value does
        // nothing.
        navigator.navigateTopTo(null, new NoConnectionFragment());
      }
    });

    // each extra-life request reports once here: a dialog for success or for failure
    viewModel.adLiveData.observe(this, gained -> {
      // A finishing activity shows no dialog; the last argument is true when the request failed.
      if (gained != null && !isFinishing()) {
        Uri avatar = user != null ? user.getAvatarUri() : User.initUser().getAvatarUri();
        navigator.showExtraLifeReceivedDialog(avatar, !gained);
      }
    });

    viewModel.getRetryLive().observe(this, retry -> {
      if (retry != null && retry) {
        viewModel.getRetryLive().setValue(false);
        // Reset first, then the player state is asked for again.
        viewModel.requestPlayerState();
      }
    });

    viewModel.getTimeSyncLive().observe(this, sync -> {
      if (sync != null && sync) {
        viewModel.getTimeSyncLive().setValue(false);
        // Flipping the join trigger again re-attaches the server time offset listener.
        viewModel.toggleJoinTrigger();
      }
    });

    viewModel.getShowRewardedVideo().observe(this, show -> {
      if (show != null && show) {
        viewModel.getShowRewardedVideo().setValue(false);
        // Shows the video if one is loaded; otherwise this only starts a load.
        tryShowRewardedVideo();
      }
    });

    viewModel.getAdCountdown().observe(this, this::updateAdCountdown);

    // The player's round is derived (and saved) only while observed; checkActiveState reads it to
    // tell a registered player from a late joiner.
    viewModel.getRoundNumberLive().observe(this, round -> Timber.d("player round: %s", round));

    profileViewModel.getUserResult().observe(this, result -> {
      if (result != null && result.isSuccessful()) {
        // Kept for the spectator and extra-life dialogs; failed results keep the previous user.
        user = result.getValue();
      }
    });

    profileViewModel.getStarTotal().observe(this, stars -> {
      if (stars == null) return;
      txtStars.setText(String.valueOf(stars));
      // The star animates when the count grows while the screen is open.
      if (lastStarCount >= 0 && stars > lastStarCount) {
        star.playAnimation();
      }
      lastStarCount = stars;
    });

    // The top bar makes room for the keyboard while the user writes in the chat.
    chatViewModel.getChatState().observe(this, chatState ->
        setViewsVisible(stateKeyboardClosed, chatState != ChatViewModel.ChatState.WRITING));
  }

  /**
   * Each config decides what fills the containers. gameState is assigned after the switch, so
   * updates are accepted only once a running config has been handled.
   */
  public final void onGameConfig(Result<GameConfig> result) {
    if (result == null || !result.isSuccessful()) return;
    GameConfig config = result.getValue();
    int newState = config.getGameState();
    Timber.d("game state: %s", newState);

    switch (newState) {
      case GameConfig.GAME_STATE_READY_TO_JOIN:
        // Runs on every ready-to-join config, so it can be called more than once per game.
        viewModel.registerAsPlayer();
        if (!lobbyFinished) {
          navigator.showLobby();
          setViewsVisible(showLobby, true);
        }
        break;
      case GameConfig.GAME_STATE_RUNNING:
        // Late joiners are registered too; the server answers whether they play or watch.
        viewModel.registerAsPlayer();
        // Hides the lobby even if its countdown never ran out on this screen.
        onLobbyFinished();
        navigator.showBackground();
        break;
      case GameConfig.GAME_STATE_ENDED:
      case GameConfig.GAME_STATE_NEXT_GAME:
      case GameConfig.GAME_STATE_NO_PLAYERS_LEFT:
        onLobbyFinished();
        navigator.showBackground();
        break;
      case GameConfig.GAME_STATE_ERROR_ABORT:
        // The state is still stored below, which stops game updates.
        navigator.showGameErrorDialog();
        break;
      // Unknown states change no screen but are still stored in gameState.
      default:
        break;
    }
    gameState = newState;
  }

  /**
   * Metronome 2, 3 and 4 are the question, its end and its result (one QuestionFragment per
   * question id); 5 is the native ad between questions, which leaves by itself on the next value.
   */
  public final void onGameUpdate(Result<GameUpdate> result) {
    // Drops updates until a running config has arrived, and again once the game leaves that state.
    if (result == null || !result.isSuccessful() || gameState != GameConfig.GAME_STATE_RUNNING) return;
    GameUpdate update = result.getValue();
    int metronom = update.getMetronom();
    // A question without an id is skipped; metronome 0, 1 and values above 5 change nothing here.
    if (metronom >= 2 && metronom <= 4 && update.getqId() != null) {
      navigator.showQuestion(null, update.getqId());
    } else if (metronom == 5) {
      navigator.showQuestionAd(null);
    }
  }

  public final void updateAdCountdown(Integer seconds) {
    // Null, zero or negative ends the countdown and hides its views.
    if (seconds == null || seconds <= 0) {
      setViewsVisible(showAdCountdown, false);
      return;
    }
    // The bar's maximum is the first value of a countdown, so it runs from full to empty.
    if (ad_progress_countdown.getVisibility() != View.VISIBLE || ad_progress_countdown.getMax() < seconds) {
      ad_progress_countdown.setMax(seconds);
    }
    ad_progress_countdown.setProgress(seconds);
    ad_progress_desc.setText(String.valueOf(seconds));
    setViewsVisible(showAdCountdown, true);
  }

  /**
   * Called by the lobby when its countdown runs out, and when the game is already running.
   */
  public void onLobbyFinished() {
    // Set once and never reset in this class.
    lobbyFinished = true;
    setViewsVisible(showLobby, false);
  }

  public void onInstaLinkClick() {
    String link = AppSettings.getLinkInstagram();
    // With no link configured, the tap does nothing.
    if (link == null || link.isEmpty()) return;
    // The catch covers a device with no app able to open the link, which startActivity reports by
    // throwing.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      startActivity(intent);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  public BillingService getBillingService() {
    return billingService;
  }

  @Override
  public void onRewardedVideoAdLoaded() {
    super.onRewardedVideoAdLoaded();
    // Lets the spectator observer choose the watch dialog over the invite dialog.
    viewModel.getRewardedAdAvailable().setValue(true);
  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    super.onRewardedVideoAdFailedToLoad(errorCode);
    viewModel.getRewardedAdAvailable().setValue(false);
  }

  @Override
  public void onRewardedVideoAdClosed() {
    // Cleared before the base class starts the next load, whose callback sets it again.
    viewModel.getRewardedAdAvailable().setValue(false);
    super.onRewardedVideoAdClosed();
  }

  /**
   * A watched rewarded video earns one extra life.
   */
  @Override
  public void onRewarded(RewardItem rewardItem) {
    super.onRewarded(rewardItem);
    // Type 2 with a count of 1, stamped with the tracker's user id and the current time; the
    // outcome comes back through adLiveData.
    GainExtraLife gainExtraLife = new GainExtraLife(EXTRA_LIFE_TYPE_REWARDED_VIDEO, 1);
    gainExtraLife.setuId(AnalyticsTracker.getUserId());
    gainExtraLife.setTimestamp(new Date());
    viewModel.requestExtraLife(gainExtraLife);
  }

  @Override
  public void onDestroy() {
    // Only a real finish leaves the game; a configuration change recreates the activity and keeps
    // the player in.
    if (isFinishing() && viewModel != null) {
      viewModel.leaveGameIfStarted();
    }
    super.onDestroy();
  }
}
