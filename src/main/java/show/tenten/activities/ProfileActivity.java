/*
 * Profile home screen that joins the current game on its own once the remote game config reports
 * it ready to join. Most of its behaviour comes from LiveData observers registered in onCreate,
 * and these set or read the view model's isDeleting flag, which postpones an auto-join while it is
 * true. A postponed game id is stored as the pending name and joined when the open-dialog count
 * falls back to zero. Joining finds or creates a SaveGame on the disk executor and then starts
 * GameActivity, preloading an interstitial if end interstitials are enabled. A special-offer
 * button shows a countdown that is cancelled on pause and restarted on resume.
 */
package show.tenten.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.dialogs.BaseFragmentDialog;
import show.tenten.pojo.GameConfig;
import show.tenten.pojo.SaveGame;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.game.GameConfigViewModel;
import app.game.ProfileViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.DialogHelper;
import app.helpers.DateUtils;
import app.navigation.ProfileNavigator;
import app.data.remote.FirestoreRepository;
import app.storage.dao.SaveGameDao;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity {

  @Inject
  public AppExecutors appExecutors;
  @Inject
  public FirestoreRepository repository;
  @Inject
  public ViewModelProvider.Factory viewModelFactory;
  @Inject
  public SaveGameDao saveGameDao;
  @Inject
  public DialogHelper dialogHelper;
  @Inject
  public ProfileNavigator navigator;
  public Button btnLeaderboard;
  public TextView btnSpecialoffer;
  public ProfileViewModel profileViewModel;
  public List<android.view.View> stateConnected;
  public CountDownTimer specialOfferTimer;
  public GameConfigViewModel gameConfigViewModel;
  /**
   * Registered with observeForever, so it runs whatever the lifecycle state is and must be removed
   * in onDestroy. When the loading state turns true it is reset to false first, so that a later
   * true can fire again. The view model is re-enabled only if showInterstitial() succeeds.
   */
  public Observer<Boolean> adsTerminatedObserver = terminated -> {
    if (terminated != null && terminated) {
      ProfileViewModel.getLoadingState().setValue(false);
      if (showInterstitial()) {
        profileViewModel.setEnabled(true);
        Answers.getInstance().logCustom(new CustomEvent("ads_termianted").putCustomAttribute("show", "true"));
      } else {
        Answers.getInstance().logCustom(new CustomEvent("ads_termianted").putCustomAttribute("show", "false"));
      }
    }
  };

  public final void hideSpecialOffer() {
    // Only a visible button is animated out. It is set to GONE when the animation ends, so it
    // stays on screen while it slides away.
    if (btnSpecialoffer != null && btnSpecialoffer.getVisibility() == android.view.View.VISIBLE) {
      android.view.animation.Animation animation = android.view.animation.AnimationUtils.makeOutAnimation(getApplication(), false);
      animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
        @Override
        public void onAnimationStart(android.view.animation.Animation animation) {
        }

        @Override
        public void onAnimationEnd(android.view.animation.Animation animation) {
          btnSpecialoffer.setVisibility(android.view.View.GONE);
        }

        @Override
        public void onAnimationRepeat(android.view.animation.Animation animation) {
        }
      });
      btnSpecialoffer.startAnimation(animation);
    }
  }

  /**
   * Runs on the disk executor because it uses the DAO. It starts the game whether the SaveGame
   * already existed or was just created.
   */
  public void openGame(String gameId) {
    appExecutors.diskIO().execute(() -> {
      SaveGame game;
      game = saveGameDao.findByGameId(gameId);
      if (game == null) {
        game = new SaveGame(gameId);
        saveGameDao.insert(game);
      }
      startGame(game);
    });
  }

  public final void setupMenu() {
    // Once isReady is set, for example when an update is required, menu setup is skipped.
    if (profileViewModel.isReady()) {
      return;
    }
    navigator.showGameConfig(null);
    navigator.showProfile(null);
    btnLeaderboard.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.vd_crown), null);
    checkInvitation();
  }

  public final void checkInvitation() {
    // An invite is handled only if both an avatar and a time are stored and the time is less than
    // 1000*60*60*24 = 86,400,000 ms (24 hours) old.
    if (AppSettings.lastInviteAvatar.get() != null && AppSettings.lastInviteTime.get() != null && (System.currentTimeMillis() - AppSettings.lastInviteTime.get()) < 1000 * 60 * 60 * 24) {
      // The time is cleared before handling, so the same invite is not processed again on the next
      // setup.
      AppSettings.lastInviteTime.set(null);
      Integer num = AppSettings.inviteReceived.get();
      // A missing counter counts as 0, so the first invite stores 1.
      if (num == null) {
        num = 0;
      }
      num++;
      AppSettings.inviteReceived.set(num);
      // A failure in handleInvite is only logged, and the stored avatar is still cleared below.
      try {
        navigator.handleInvite(Uri.parse(AppSettings.lastInviteAvatar.get()));
      } catch (Exception e) {
        Timber.e(e);
      }
      AppSettings.lastInviteAvatar.set(null);
      Answers.getInstance().logCustom(new CustomEvent("invited").putCustomAttribute("amount", String.valueOf(AppSettings.inviteReceived)).putCustomAttribute("dialog", "shown"));
    }

  }

  public final void showSpecialOffer() {
    // Only a GONE button is animated in. It becomes visible as the animation starts, so the
    // slide-in can be seen.
    if (btnSpecialoffer != null && btnSpecialoffer.getVisibility() == android.view.View.GONE) {
      android.view.animation.Animation animation = android.view.animation.AnimationUtils.makeInAnimation(this, true);
      animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
        @Override
        public void onAnimationStart(android.view.animation.Animation animation) {
          btnSpecialoffer.setVisibility(android.view.View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(android.view.animation.Animation animation) {
        }

        @Override
        public void onAnimationRepeat(android.view.animation.Animation animation) {
        }
      });
      btnSpecialoffer.startAnimation(animation);
    }
  }

  public final void startOfferTimer() {
    // At most one timer exists at a time, and one is created only when the star count is positive.
    // The duration is specialOfferEnd minus now: an end 90,000 ms away gives a 90-second countdown
    // that ticks every second.
    if (specialOfferTimer == null && profileViewModel.getStarCount() > 0) {
      specialOfferTimer = new CountDownTimer((int) (AppSettings.specialOfferEnd.get() - System.currentTimeMillis()), 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
          // Text updates are skipped while paused.
          if (btnSpecialoffer != null && !isPaused()) {
            btnSpecialoffer.setText(Html.fromHtml(getString(R.string.spezial_angebot_n_s, DateUtils.formatDurationShort(millisUntilFinished))));
          }
        }

        @Override
        public void onFinish() {
          // When the countdown finishes, the button slides out.
          ProfileActivity.this.hideSpecialOffer();
        }
      }.start();
    }
  }

  public final void cancelOfferTimer() {
    if (specialOfferTimer != null) {
      specialOfferTimer.cancel();
      // Nulling the field lets startOfferTimer create a fresh timer on the next resume.
      specialOfferTimer = null;
    }
  }

  public final void observeViewModels() {
    BaseFragmentDialog.getOpenDialogCount().observe(this, count -> {
      // Any open dialog, meaning a count above 0, sets the flag that postpones auto-join. When the
      // count drops to 0, a postponed game id is joined and then cleared.
      profileViewModel.setDeleting(count != null && count > 0);
      Timber.d("autojoin prohibit:%s", profileViewModel.isDeleting());
      if (profileViewModel.getPendingName() != null && !profileViewModel.isDeleting()) {
        joinGame(profileViewModel.getPendingName());
        profileViewModel.setPendingName(null);
      }
    });
    AppSettings.updateRequired.observe(this, update -> {
      // Marking the view model ready makes setupMenu and onGameConfig return early. Setting the
      // deleting flag blocks auto-join, and the update prompt is posted to the main thread.
      if (update != null && update) {
        profileViewModel.setReady(true);
        try {
          navigator.clearProfile();
        } catch (Exception e) {
          e.printStackTrace();
        }
        Timber.d("update needed abort here...");
        Answers.getInstance().logCustom(new CustomEvent("update").putCustomAttribute("version", String.valueOf(111)).putCustomAttribute("dialog", "shown"));
        profileViewModel.setDeleting(true);
        appExecutors.mainThread().execute(() -> dialogHelper.promptUpdate(this));
      }
    });
    profileViewModel.getUserResult().observe(this, userResult -> {
      if (userResult != null && userResult.isSuccessful()) {
        User user = userResult.getData();
        // Stores whether extraLives equals -1 as the started flag.
        AppSettings.started.set(user.getExtraLives() == -1);
        AnalyticsTracker.getInstance().setUserLocale("profile");
        AppSettings.setBannedState(user.getBanned());
        // A user from another installation gets the session closed, and auto-join is blocked.
        if (!user.isSameInstallation()) {
          dialogHelper.closeSession(this);
          profileViewModel.setDeleting(true);
        }
      }
    });
    // This is an anonymous class rather than a lambda so it can remove itself with this. The game
    // config is therefore observed only after showDialogs first turns true, and it is registered
    // only once.
    profileViewModel.getShowDialogs().observe(this, new Observer<Boolean>() {

      @Override
      public void onChanged(Boolean signedIn) {
        if (signedIn != null && signedIn) {
          profileViewModel.getShowDialogs().removeObserver(this);
          gameConfigViewModel.getGameConfig().observe(ProfileActivity.this, gameConfigResult -> {
            if (gameConfigResult != null && gameConfigResult.isSuccessful()) {
              onGameConfig(gameConfigResult.getData());
            }
          });
        }
      }
    });
    profileViewModel.getDeleteTrigger().observe(this, signedIn -> {
      if (signedIn != null && signedIn) {
        // Observers on both view models are removed before the tutorial opens.
        gameConfigViewModel.removeObservers(this);
        profileViewModel.removeObservers(this);
        TutorialActivity.startTutorial(this, true);
        Answers.getInstance().logCustom(new CustomEvent("logout").putCustomAttribute("method", "profile"));
      }
    });
    profileViewModel.getSpecialOfferCountdown().observe(this, progress -> {
      // The star count is set before startOfferTimer, because that method returns without a timer
      // unless the count is positive. Auto-join is also blocked while the offer is active.
      if (progress != null && progress > 0) {
        profileViewModel.setStarCount(progress);
        profileViewModel.setDeleting(true);
        startOfferTimer();
        showSpecialOffer();
      } else {
        hideSpecialOffer();
      }
    });
    // The matching removeObserver call is in onDestroy.
    ProfileViewModel.getLoadingState().observeForever(adsTerminatedObserver);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_profile;
  }

  @Override
  public String getAdUnitId() {
    return AppSettings.getAdmobInterstitialTerminatedId();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both view models must exist before observeViewModels, because its observers use them.
    gameConfigViewModel = ViewModelProviders.of(this, viewModelFactory).get(GameConfigViewModel.class);
    profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
    observeViewModels();
    setupMenu();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ProfileViewModel.getLoadingState().removeObserver(adsTerminatedObserver);
  }

  public void onLeaderboardClick(View view) {
    LeaderboardActivity.start(this, view);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The timer is cancelled here and created again in onResume, so no tick runs while the
    // activity is in the background.
    cancelOfferTimer();
  }

  @Override
  public void onResume() {
    super.onResume();

    if (navigator != null && !isFinishing()) {
      navigator.setSuspended(false);
    }
    // onResume runs each time the screen returns, so these calls repeat on every resume.
    showInterstitialIfAllowed();
    profileViewModel.signOut();
    profileViewModel.clearPendingDeletion();
    if (app != null) {
      app.registerDailyTopic();
    }
    // Restarts the countdown that onPause cancelled, if the star count is still positive.
    startOfferTimer();
  }

  public void onSettingsClick(View view) {
    SettingsActivity.startSettings(this, view);
  }

  public void onSpecialOfferClick(View view) {
    profileViewModel.getShowSpecialOffer().postValue(true);
  }

  @Override
  public void onInterstitialClosed() {
    super.onInterstitialClosed();
    // An ad is reloaded only when both end-interstitial settings are on and the view model is
    // enabled.
    if (AppSettings.isEndInterstitialAdEnabled() && AppSettings.isAdsEnabledEndInterstitialReload() && profileViewModel.isEnabled()) {
      profileViewModel.setEnabled(true);
      appExecutors.mainThread().execute(this::loadInterstitialAd);
    }
  }

  @Override
  public boolean shouldAnimateBackground() {
    return false;
  }

  public final void onGameConfig(GameConfig config) {
    // Nothing happens once the view model is ready.
    if (profileViewModel.isReady()) {
      return;
    }
    int gameState = config.getGameState();
    String gameId = config.getGameId();
    // Only the ready-to-join state acts. Inactive and any other states are ignored.
    switch (gameState) {
      case GameConfig.GAME_STATE_INACTIVE:
        break;
      case GameConfig.GAME_STATE_READY_TO_JOIN:
        // While finishing, paused or flagged, the id is kept as the pending name for the
        // dialog-count observer to join later.
        if (isFinishing() || isPaused() || profileViewModel.isDeleting()) {
          Timber.d("autojoin suspended for gameid: %s", gameId);
          profileViewModel.setPendingName(gameId);
        } else {
          Timber.d("autojoin now...");
          joinGame(gameId);
        }
        break;
    }
  }

  public final void joinGame(String gameId) {
    // A null or empty id is ignored. Unlike openGame, the game starts only when no SaveGame exists
    // for the id yet, so an id that was already saved is not joined again.
    if (gameId != null && gameId.length() > 0) {
      appExecutors.diskIO().execute(() -> {
        SaveGame game = saveGameDao.findByGameId(gameId);
        if (game == null) {
          game = new SaveGame(gameId);
          saveGameDao.insert(game);
          startGame(game);
        }
      });
    }
  }

  /**
   * Callers run this on the disk executor thread, so the interstitial load is posted back to the
   * main thread.
   */
  public final void startGame(SaveGame game) {
    GameActivity.start(this, game);
    AnalyticsTracker.getInstance().logGameId(game.getGameId());
    if (AppSettings.isEndInterstitialAdEnabled()) {
      appExecutors.mainThread().execute(this::loadInterstitialAd);
    }
  }

  @Override
  public String getScreenName() {
    return "end_interstitial";
  }

  @Override
  public String getAdPlacement() {
    return "end";
  }
}
