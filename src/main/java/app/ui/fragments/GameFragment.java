/*
 * Plays full-screen game animations with matching sounds on the activity's background animation
 * view, driven by the game config and game update data of an activity-scoped GameViewModel. Config
 * states and round ticks choose a raw resource and call startAnimation, which fades the background
 * out while playSound prepares a MediaPlayer. The fade-out callback loads the composition, and
 * runAnimationAndSound starts both only once animationReady and soundReady are set. When the
 * animation ends, the listener restores the looping background and finishGameAnimation navigates
 * or notifies the view model according to animResource. animationRunning keeps a new animation
 * from starting while one is in progress.
 */
package app.ui.fragments;

import android.animation.Animator;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.TextDelegate;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.pojo.GameConfig;
import show.tenten.pojo.GameUpdate;
import show.tenten.ui.widget.AnimationImageView;

import app.helpers.DateUtils;
import app.sound.SoundManager;
import app.game.GameViewModel;
import app.navigation.GameNavigator;
import app.settings.AppSettings;
import app.firestore.live.result.Result;
import app.emoji.EmojiInitializer;

import timber.log.Timber;

public class GameFragment extends BaseFragment  implements Observer<Result<GameUpdate>> {
    /**
     * Taken from the activity's ViewModelProviders scope, so it and its lastPlayedRound survive
     * this fragment being recreated.
     */
    public GameViewModel viewModel;
    @Inject
    public SoundManager soundManager;
    /**
     * Id of the game whose end was last handled; used to record that its winner animation was
     * shown.
     */
    public String gameId;
    public MediaPlayer mediaPlayer;
    /**
     * Set once the player is prepared or has failed; together with animationReady it gates
     * runAnimationAndSound.
     */
    public boolean soundReady;
    public boolean animationReady;
    /**
     * Lives in the activity's window, not in a view owned by this fragment.
     */
    public AnimationImageView animationView;
    public GameNavigator router;

    /**
     * -1 until the first config arrives; onChanged ignores game updates unless this equals
     * GAME_STATE_RUNNING.
     */
    public int gameState = -1;
    /**
     * Shown in the no-winner animation; holds the config jackpot plus one.
     */
    public int jackpot = 0;
    public Date nextGameTime = null;
    public boolean animationPlayed;
    /**
     * Raw resource of the last started animation; it selects the sound, the text and font
     * delegates, and the action taken in finishGameAnimation.
     */
    public int animResource;
    /**
     * True from startAnimation until the animation ends or is cancelled; it blocks new starts and
     * makes the ended state be ignored meanwhile.
     */
    public boolean animationRunning;

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    public int getLayoutResId() {
        // -1 tells BaseFragment not to inflate a view.
        return -1;
    }


    /**
     * Attached in onBackgroundFadedOut after startAnimation has removed all listeners, so only the
     * current animation reports here.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            Timber.d("onAnimationStart: " + animator.getDuration() + "ms");
            animationRunning = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Timber.d("onAnimationEnd");
            // Kept clear so startAnimation accepts the next animation for this fragment instance.
            animationPlayed = false;
            animationRunning = false;
            // Restoring removes this listener, so the looping background that follows does not
            // come back into onAnimationEnd.
            restoreDefaultAnimation();
            // Runs after the restore, so navigation happens with the default background already
            // set up.
            finishGameAnimation();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Only clears the running flag; the background is not restored here.
            animationRunning = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) { }
    };



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an activity there is no shared view model or background view to bind.
        if (getActivity() == null) return;
        this.viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);
        bindViews();
        // Views are bound before observing, because the observer callbacks use animationView and
        // router.
        observeViewModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tag is set only while a special animation is shown, so the looping background is
        // left running.
        if (this.animationView != null && this.animationView.getTag() != null && this.animationRunning) {
            Timber.d("onPause - pause animation");
            this.animationView.pauseAnimation();
            pauseSound();
        } else Timber.d("onPause - no running animation");

        // Whenever the fragment pauses with a known game id, that game's winner animation is
        // recorded as shown.
        if (this.gameId != null) AppSettings.addWinnerAnimationShown(gameId);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming requires soundReady rather than animationRunning, so a sound that was never
        // prepared is not started here.
        if (this.animationView != null && this.animationView.getTag() != null && this.soundReady) {
            Timber.d("onResume - resume animation");
            this.animationView.resumeAnimation();
            startSound();
        } else Timber.d("onResume - no animation to resume");
    }



    public final void pauseSound() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
            }
        } catch (Exception e) { Timber.e(e); }
    }

    public final void startSound() {
        // A sound that becomes ready while the fragment is not resumed is not started; onResume
        // starts it later if the animation is tagged.
        if (!isResumed()) return;
        try {
            if (this.mediaPlayer != null) {
                Timber.i("start playing sound with duration: " +
                        this.mediaPlayer.getDuration() +
                        " ms");
                this.mediaPlayer.start();
            } else Timber.e("MediaPlayer is null, no sound can be played");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void runAnimationAndSound() {
        Timber.d("runAnimationAndSound soundReady:" + this.soundReady + " animReady:" + this.animationReady);
        // Called from both readiness callbacks, so whichever arrives second starts playback.
        // Example: the player prepares first, so soundReady is true while animationReady is false
        // and nothing happens. When the composition loads, both are true and animation and sound
        // start together. With no player at all the animation does not start.
        if (this.soundReady &&
                this.animationReady &&
                this.mediaPlayer != null &&
                this.animationView != null) {
            this.animationView.playAnimation();
            this.startSound();
        }
    }

    public final void restoreDefaultAnimation() {
        Timber.d("stopAnimation - restore default background animation");
        if (this.animationView == null) return;
        // Clearing the tag marks the view as showing only the background, which onPause and
        // onResume check.
        this.animationView.setTag(null);
        this.animationView.removeAllAnimatorListeners();
        this.animationView.pauseAnimation();
        // The background starts invisible and is faded in through animationVisibility, whose
        // callback dismisses the router's background.
        this.animationView.setAlpha(0);
        this.animationView.loop(true);
        this.animationView.setAnimation(R.raw.anim_bg);
        this.animationView.playAnimation();
        this.animationView.animationVisibility(1, () -> {
          router.dismissBackground();
        });
    }

    public final void releasePlayer(MediaPlayer mp) {
        // Players are handed back to the SoundManager rather than released here.
        if (mp != null && this.soundManager != null) {
            this.soundManager.releasePlayer(mp);
        }
    }

    public final void bindViews() {
        // The casts need the bgAnimation view to be an AnimationImageView and the host to be a
        // GameActivity; otherwise a ClassCastException is thrown.
        this.animationView = (AnimationImageView) getActivity().getWindow().getDecorView().findViewById(R.id.bgAnimation);
        this.router = new GameNavigator((GameActivity) getActivity());
    }

    public final void finishGameAnimation() {
      // Only the game-end, no-winner and next-game animations lead anywhere; the start and round
      // animations end with the background restored and nothing else.
      switch (this.animResource) {
          case R.raw.game_end:

              if (gameId != null) {
                  AppSettings.addWinnerAnimationShown(gameId);
              }
              router.showHighscore(null);

            break;
            case R.raw.game_no_winner:

                // The Boolean is null-checked before unboxing. While the game is still active,
                // loading is shown and the question ad's callback asks the view model to retry.
                if (this.viewModel.getActiveStateLive().getValue() != null && this.viewModel.getActiveStateLive().getValue()) {
                    this.viewModel.getLoadingLive().postValue(true);
                    this.router.showQuestionAd(() -> {
                        this.viewModel.getRetryLive().postValue(true);
                    });

                   notifyWinnerShown();

                } else {
                    notifyWinnerShown();
                }

                break;

            case R.raw.game_next:
                notifyWinnerShown();
                break;
            default: break;
        }
    }

    public final void notifyWinnerShown() {
        if (getActivity() == null) return;
        // postValue delivers the time sync flag on the main thread, whatever thread this runs on.
        this.viewModel.getTimeSyncLive().postValue(true);
    }



    public final void onBackgroundFadedOut() {
        // Runs as the fade-out callback, possibly after the fragment has detached.
        if (getContext() == null) return;
        Timber.d("onBackgroundAnimationFadedOut");
        // Stops the background animation before the new listener is attached, so stopping it does
        // not reach animatorListener.
        this.animationView.cancelAnimation();
        animationView.addAnimatorListener(this.animatorListener);
        animationView.setFontAssetDelegate(buildFontDelegate());
        animationView.setTextDelegate(buildTextDelegate(animationView));
        // The composition loads asynchronously. The view is made visible and marked ready only
        // when it arrives, and a null composition leaves animationReady unchanged.
        LottieComposition.Factory.fromRawFile(getContext(), this.animResource,
                composition -> {
                    if (composition == null) return;
                    Timber.d("onCompositionLoaded: " + composition.getDuration() + " ms");
                    composition.setPerformanceTrackingEnabled(false);
                    this.animationView.enableMergePathsForKitKatAndAbove(true);
                    this.animationView.setComposition(composition);
                    this.animationView.setAlpha(1);
                    this.animationReady = true;
                    runAnimationAndSound();
                }
        );
    }
    public final TextDelegate buildTextDelegate(AnimationImageView view) {
      // Replaces placeholder texts in the no-winner animation. The jackpot label becomes "4x" for
      // a jackpot of 4, and the day and time labels show nextGameTime as formatted by DateUtils.
      if (this.animResource == R.raw.game_no_winner) {
          TextDelegate delegate = new TextDelegate(view);

          if (getContext() != null) {
              delegate.setText("3x", String.format(Locale.getDefault(), "%dx",this.jackpot));
              // A missing next game time defaults to now, and the default is kept in the field.
              if (this.nextGameTime == null) this.nextGameTime = new Date();
              delegate.setText("MORGEN", DateUtils.formatDay(getContext(), this.nextGameTime));
              delegate.setText("20:00 Uhr", DateUtils.formatTimeAnimation(getContext(), this.nextGameTime));
          }
          return delegate;
      }else if (this.animResource == R.raw.game_next) {
          TextDelegate delegate = new TextDelegate(view);

          if (getContext() != null) {
              if (this.nextGameTime == null) this.nextGameTime = new Date();
              delegate.setText("MORGEN", DateUtils.formatDay(getContext(), this.nextGameTime));
              delegate.setText("20:00 Uhr", DateUtils.formatTimeAnimation(getContext(), this.nextGameTime));
          }
          return delegate;
      }else return null;
    }

    public final FontAssetDelegate buildFontDelegate() {
        // Both text-bearing animations use the bold italic Lato face for every font key; other
        // animations get no delegate.
        if (this.animResource == R.raw.game_no_winner) {
            return new FontAssetDelegate() {
                @Override
                public Typeface fetchFont(String key) {
                    return EmojiInitializer.getInstance().getTypeface(R.font.lato_bold_italic);
                }

            };
        } else if (this.animResource == R.raw.game_next) {
            return new FontAssetDelegate() {
                @Override
                public Typeface fetchFont(String key) {
                    return EmojiInitializer.getInstance().getTypeface(R.font.lato_bold_italic);
                }

            };
        } else {
            return null;
        }
    }

    public final void onSoundReady() {
        if (this.mediaPlayer != null) {
            Timber.d("onSoundReady " + this.mediaPlayer.getDuration() + " ms");
        }
        // Also reached from the error listener and from a failing prepareAsync, so a failed sound
        // does not hold back the animation.
        this.soundReady = true;
        runAnimationAndSound();
    }

    public final void observeViewModel() {
      // The fragment itself observes game updates through onChanged; both observers are tied to
      // this fragment's lifecycle.
      this.viewModel.getGameUpdateLive().observe(this,this);
      this.viewModel.getGameConfigLive().observe(this, values -> {
        if (values != null && values.isSuccessful()) {
          GameConfig value = values.getValue();
          Timber.d("getGameConfigResource onChanged: %s", String.valueOf(value.getGameState()));
          // Stored before the switch, so onChanged sees GAME_STATE_RUNNING as soon as such a
          // config arrives.
          this.gameState = value.getGameState();
          switch (value.getGameState()) {
              case GameConfig.GAME_STATE_READY_TO_JOIN:
                  startAnimation(R.raw.game_start);
                  break;

              case GameConfig.GAME_STATE_ENDED:

                  // An ended state that arrives during another animation is dropped, and gameId
                  // keeps its previous value.
                  if (animationRunning) {
                      break;
                  }
                  this.gameId = value.getGameId();
                  handleGameEnd(gameId);
                  break;
              case GameConfig.GAME_STATE_NO_PLAYERS_LEFT:
                  // The config jackpot is shown plus one; a config value of 2 displays as 3x.
                  this.jackpot = value.getJackpot() + 1;
                  this.nextGameTime = value.getNextGameTime();
                  startAnimation(R.raw.game_no_winner);
                  break;

              case GameConfig.GAME_STATE_NEXT_GAME:

                  this.nextGameTime  = value.getNextGameTime();
                  startAnimation(R.raw.game_next);
                  break;
              case GameConfig.GAME_STATE_INACTIVE:
                  // nothing to do here
                  break;
          }
        }
      });

    }

    public final void handleGameEnd(String gameId) {
        // When the winner animation should play, it starts like any other. Otherwise the
        // background is restored and finishGameAnimation runs at once with the last started
        // animResource, so after a round animation nothing is navigated.
        if (AppSettings.shouldPlayWinnerAnimation(gameId)) {
            Timber.e("start game end animation");
            startAnimation(R.raw.game_end);
        } else if (this.animationView.isAnimating()) {
            if (animResource != R.raw.game_end) {
                // stop other animations
                restoreDefaultAnimation();
                Timber.e("Stop other animations and jump to winner screen");
                finishGameAnimation();
            } else {
                Timber.e("game end animation is already running and will jump to winner screen");
                restoreDefaultAnimation();
                finishGameAnimation();
            }
        } else {
            Timber.e("Skip game end animation and jump to Winner Screen");
            restoreDefaultAnimation();
            finishGameAnimation();
        }
    }

    @Override
    public void onChanged(Result<GameUpdate> result) {
        // Updates are ignored until a config has put the game into the running state.
        if (this.gameState != GameConfig.GAME_STATE_RUNNING) return;
        if (result != null && result.isSuccessful()) {
            GameUpdate update = result.getValue();
            Timber.d("mentronome onChanged: " + update.getMetronom() + " game.getRound: " + update.getRound());
            // A metronome value of 1 marks the start of a round and triggers its animation.
            if (update.getMetronom() == 1) {
                playRoundAnimation(update.getRound());
                return;
            }
            // Round 0 with a metronome of 0 or less keeps the current view. Any other tick, such
            // as metronome 3 in round 2, restores the background.
            if (update.getRound() == 0 && update.getMetronom() <= 1) return;
            restoreDefaultAnimation();
        }
    }

    public final void playRoundAnimation(int round) {
        if (round < 0) {
            Timber.e("Something is wrong with the round number: %s", round);
            restoreDefaultAnimation();
            return;
        }
        // The last played round is kept in the view model, so a round recorded there is not
        // animated again, even after this fragment is recreated. Example: with 2 recorded, round 3
        // plays round_4 and round 2 is skipped.
        if (this.viewModel.getLastPlayedRound() >= round) {
            Timber.d("playRoundAnimation: " + round + " already played!");
        } else {
            Timber.d("playRoundAnimation: %s", round);
            // The round is marked played before startAnimation, so it counts as played even if a
            // running animation makes the start fail.
            this.viewModel.setLastPlayedRound(round);
            startAnimation(getAnimationForRound(round));
        }
    }

    public final int getAnimationForRound(int round) {
        // Round n from 1 to 9 maps to the round_(n+1) animation, 10 to game end and 11 to next
        // game. Any other round, including 0, gives -1, which startAnimation rejects.
        switch (round) {
            case 1:
                return R.raw.round_2;
            case 2:
                return R.raw.round_3;
            case 3:
                return R.raw.round_4;
            case 4:
                return R.raw.round_5;
            case 5:
                return R.raw.round_6;
            case 6:
                return R.raw.round_7;
            case 7:
                return R.raw.round_8;
            case 8:
                return R.raw.round_9;
            case 9:
                return R.raw.round_10;
            case 10:
                return R.raw.game_end;
            case 11:
                return R.raw.game_next;
            default:
                return -1;
        }
    }

    public final void startAnimation(int res) {
        // animationPlayed blocks any start while it is set.
        if (this.animationView != null &&
                !this.animationPlayed &&
                res != -1 &&
                !this.animationRunning) {
            Timber.i("startAnimation animationPlayed:" + animationPlayed + " animationRunning: " + animationRunning + " animResource: " + res);
            this.animResource = res;
            // Tagging marks a special animation for onPause and onResume. Old listeners are
            // removed so the previous animation's end does not run finishGameAnimation.
            this.animationView.setTag(true);
            this.animationView.removeAllAnimatorListeners();
            // Set now, not at animation start, so requests that arrive during the fade-out are
            // rejected.
            this.animationRunning = true;
            this.animationView.loop(false);
            // Fades the background out and continues in onBackgroundFadedOut; the sound is
            // prepared in parallel.
            this.animationView.animationVisibility(0f, this::onBackgroundFadedOut);
            playSound();
        } else {
            Timber.e("startAnimation failed: animationPlayed:" + this.animationPlayed + " animationRunning: " + this.animationRunning + " animResource: " + res);
        }
    }


    public final MediaPlayer getSoundForResource(int resource) {

        // Round animations 2 to 9 share one player. Round 10, game end, next game, start and
        // no-winner each have their own, and anything else has no sound.
        switch (resource) {

            case R.raw.round_2:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_3:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_4:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_5:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_6:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_7:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_8:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_9:
                return this.soundManager.getRoundAnimationPlayer();
            case R.raw.round_10:
                return this.soundManager.getFinalRoundPlayer();
            case R.raw.game_end:
                return this.soundManager.getEndPlayer();
            case R.raw.game_next:
                return this.soundManager.getNextPlayer();
            case R.raw.game_start:
                return this.soundManager.getStartPlayer();
            case R.raw.game_no_winner:
                return this.soundManager.getJackpotPlayer();
        }
        return null;

    }


    public final void playSound() {
        if (this.mediaPlayer != null) {
            // The previous player is returned to the SoundManager before a new one is taken.
            releasePlayer(this.mediaPlayer);
        }
        mediaPlayer = getSoundForResource(animResource);

        if (mediaPlayer != null) {
            Timber.d("prepair sound...");
            // The lambda parameter shadows the field, so the player that finished is the one
            // released.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> releasePlayer(mediaPlayer));

            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener for it; the listener removes itself after the first error.
            mediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> {
                mediaPlayer.setOnErrorListener(null);
                Timber.e("setOnErrorListener: %s", i);
                try {
                    onSoundReady();
                } catch (Exception e) {
                    Timber.e(e);
                }
                return true;
            });

            mediaPlayer.setOnPreparedListener(mediaPlayer -> onSoundReady());
            try {
                // prepareAsync throws if the player is in the wrong state; the animation is then
                // still allowed to run.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Timber.e(e);
                onSoundReady();
            }
        } else {
            Timber.e("no sound found for this animation!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on destroy only while an animation is marked running.
        if (this.animationRunning)
            releasePlayer(this.mediaPlayer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view belongs to the activity and outlives this fragment's view, so its listeners are
        // dropped to stop callbacks into this fragment.
        if (animationView != null) animationView.removeAllAnimatorListeners();
    }

}
