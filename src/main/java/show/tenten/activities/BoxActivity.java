/*
 * Runs a treasure-box screen: a Lottie box animation, looping ready and one-shot open sounds, a
 * countdown until the next free box, rotating title suggestions, and a dialog that offers a
 * rewarded video or a purchase when no box is due. All data arrives through LiveData streams of
 * the TreasureBoxViewModel, observed from setupAnimations via observeViewModel, and the observers
 * often push a new value back into the same view model. The box state stream is the hub: a filled,
 * unopened box posts ready, which loads the matching animation; opening posts star, special or
 * heart, which prepares the open sound, whose prepared callback plays the open animation; the end
 * of that animation requests the next box. Counters and timers in AppSettings are shared with the
 * rest of the app, and onPause arms an alarm for the box receiver once the box timer runs out.
 */
package show.tenten.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.airbnb.lottie.TextDelegate;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import com.android.billingclient.api.Purchase;
import com.crashlytics.android.answers.PurchaseEvent;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.api.BillingService;
import show.tenten.dialogs.BoxWatchAdDialog;
import show.tenten.pojo.Box;
import show.tenten.pojo.Suggestion;
import show.tenten.pojo.User;
import show.tenten.receiver.BoxAlarmReceiver;
import show.tenten.ui.widget.AnimationImageView;
import show.tenten.ui.widget.TextView;

import app.settings.AppSettings;
import app.firestore.live.result.Result;
import app.game.TreasureBoxViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.DateUtils;
import app.binding.ObservableValue;
import app.emoji.EmojiInitializer;
import app.sound.SoundManager;
import app.text.animate.TextEffect;
import app.text.animate.TextEffects;
import app.navigation.Navigator;
import app.repository.StreakRepository;
import app.storage.dao.BoxDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StreakDao;
import timber.log.Timber;

/**
 * bgAnimation is inherited and may be null, so every use here is guarded; viewModelFactory is read
 * in onCreate, so injection must be done by then.
 */
public class BoxActivity extends RevealActivity {

    @Inject
    public StreakDao streakDao;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    AnimationImageView star;

    TextView txtStars;

    TextView txtHearts;

    /**
     * Star counter views, toggled as a group by the user observer.
     */
    List<View> stars;

    /**
     * Views shown only while the box countdown runs.
     */
    List<View> countdown;

    /**
     * Views shown while the view model reports loading.
     */
    List<View> loading;

    TextView txt;

    TextView txtCountdown;

    @Inject
    public StreakRepository streakRepository;

    @Inject
    public SpecialBoxDao specialBoxDao;

    @Inject
    public BillingService billingService;

    @Inject
    public BoxDao boxDao;

    /**
     * Set by showWatchAdDialog; later rewarded-video callbacks update it, and onDestroy drops it.
     */
    @Nullable
    private BoxWatchAdDialog watchAdDialog;

    /**
     * Kept with hideAnimator so cancelBoxAnimations can stop one slide before the other starts.
     */
    @Nullable
    private ViewPropertyAnimator showAnimator;

    @Nullable
    private ViewPropertyAnimator hideAnimator;

    /**
     * Reveal sound for the box type just opened; freed when the open animation ends or on pause.
     */
    @Nullable
    private MediaPlayer openSound;

    /**
     * Looping sound while a box waits to be tapped; released players are created again lazily by
     * playReadySound.
     */
    @Nullable
    private MediaPlayer readySound;

    /**
     * Rotates suggestion texts into the query; a new timer is made for each suggestion list.
     */
    @Nullable
    private Timer suggestionTimer;

    @Inject
    public SoundManager soundManager;

    /**
     * Raw resource of the last requested box animation, so a repeated ready state reuses the
     * loaded composition instead of loading again.
     */
    private int lastAnimRes;

    /**
     * End frame of the loaded box composition; playOpenAnimation plays from frame 50 up to it.
     */
    private float animMaxFrame = 0;

    /**
     * Last loaded composition of any box type, shared by the idle, loop and open animations.
     */
    @Nullable
    private LottieComposition composition;

    /**
     * Pending composition load, cancelled when loadBoxAnimation asks for a different resource.
     */
    @Nullable
    private Cancellable compositionTask;

    @Nullable
    private TextEffect titleAnimator;

    @Nullable
    private TextEffect starsAnimator;

    private TreasureBoxViewModel boxViewModel;

    /**
     * Result of the last quota check; false until checkWatchAdAllowance has run, so no ad loads
     * before it.
     */
    private boolean allowedToWatch = false;
    /**
     * Mirrors the pending special-box count; while true canWatchAd returns false.
     */
    private boolean hasPendingRewards = false;

    /**
     * State most recently handled by the state observer; used to drop repeats and to gate the
     * ready sound and the idle load.
     */
    @Nullable
    private TreasureBoxViewModel.BoxState lastState;

    @Nullable
    private CountDownTimer countdownTimer;

    @Nullable
    private Box box;

    /**
     * Last loading value; null before the first emission, in which case onResume requests no box.
     */
    @Nullable
    private Boolean loadingFlag;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_box;
    }

    /**
     * Opens this screen with the reveal transition starting from view v.
     */
    public static void startBoxReveal(BaseActivity baseActivity, View v) {
        startWithReveal(baseActivity, v, BoxActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model must exist before setupAnimations, which registers every observer on it.
        boxViewModel = ViewModelProviders.of(this, viewModelFactory).get(TreasureBoxViewModel.class);
        createReadySound();
        setupAnimations();
        // allowedToWatch is still false here, so this only marks an open dialog as having no ad.
        loadRewardedVideo();
    }

    private void setupAnimations() {
        titleAnimator = TextEffect.create(txt);
        titleAnimator.setDuration(2 * 1000L);
        titleAnimator.setGranularity(TextEffects.EffectType.WORDS);

        if (bgAnimation != null) {
            // Starts the box one height below its rest position; showBox slides it back to
            // translation 0.
            bgAnimation.setTranslationY(bgAnimation.getHeight());

            // The loop animation repeats without end, so onAnimationEnd follows the single pass
            // set up by playOpenAnimation and moves on to the next box.
            bgAnimation.addAnimatorListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    clearReadyState(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    clearReadyState(false);
                    requestDefaultBox();
                    releaseOpenSoundPlayer();
                }

                @Override
                public void onAnimationPause(Animator animation) {
                    // Any pause, including those issued before switching compositions, drops the
                    // ready player; playReadySound creates a new one when needed.
                    super.onAnimationPause(animation);
                    clearReadyState(false);
                    resetReadySoundPlayer();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationResume(Animator animation) {
                    super.onAnimationResume(animation);
                    clearReadyState(true);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Forces the ready sound regardless of lastState.
                    super.onAnimationStart(animation);
                    clearReadyState(true);
                    playReadySound(true);
                }
            });
            // Every font the animation asks for gets the same bold italic face, whatever name s it
            // passes.
            bgAnimation.setFontAssetDelegate(new FontAssetDelegate() {
                @Nullable
                @Override
                public Typeface fetchFont(String s) {
                    return EmojiInitializer.getInstance()
                            .getTypeface(R.font.titillium_web_bold_italic);
                }
            });

            // RESTART makes the 0 to 50 frame loop jump back to its start instead of reversing.
            bgAnimation.setRepeatMode(LottieDrawable.RESTART);

            // The idle composition is kept only if the state is closed when loading finishes.
            loadIdleComposition();
        }

        // The dash marks the counter as not loaded yet; updateUserStats then sets the first value
        // without animation.
        txtStars.setText("-");
        starsAnimator = TextEffect.create(txtStars);
        starsAnimator.setDuration(300L);
        starsAnimator.setGranularity(TextEffects.EffectType.CHARACTER);
        starsAnimator.setColor(R.color.pastelYellow);

        // Same call the user observer makes when the user result fails.
        setViewsInvisible(stars, false);

        // Registered last because the query observer calls animateTitle, which needs
        // titleAnimator.
        observeViewModel();
    }

    /**
     * Stops timers, animation and sounds while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(bgAnimation != null) {
            bgAnimation.pauseAnimation();
        }
        stopCountdown();
        pauseReadySound();
        releaseOpenSoundPlayer();
        // Does nothing unless canWatchAd holds.
        scheduleBoxAlarm();
    }

    @Override
    public void onResume() {
        super.onResume();

        // True only while the timer is running; then the countdown will request the box itself.
        boolean showCountdown = startCountdown();

        if(!showCountdown && boxViewModel.getState() != null && boxViewModel.getState().getValue() != null) {
            // With the countdown over, a closed state and loading finished means no box was asked
            // for yet; a null loadingFlag skips this.
            if(boxViewModel.getState().getValue() == TreasureBoxViewModel.BoxState.closed && loadingFlag != null && !loadingFlag) {
                requestDefaultBox();
            }
        }

        // Without force, this plays only when lastState is ready.
        playReadySound(false);
    }

    // Wakes the box receiver shortly after the remaining box time has passed
    private void scheduleBoxAlarm() {
        if (canWatchAd()) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                // Same request code and receiver intent give the same PendingIntent, so cancel
                // then set replaces an earlier alarm instead of adding one.
                PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent(this, BoxAlarmReceiver.class), 0);
                alarmManager.cancel(broadcast);
                // Fires five seconds after the timer ends; e.g. 90000 ms left schedules it 95000
                // ms from now, in wall-clock time without waking the device.
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + AppSettings.getBoxTimeRemaining() + 5000L, broadcast);
            }
        }
    }

    /**
     * force skips the ready-state check; onAnimationStart uses it.
     */
    private void playReadySound(boolean force) {
        if (lastState != TreasureBoxViewModel.BoxState.ready && !force) {
            Timber.e("playReadySound failed: lastState: %s", lastState);
            return;
        }

        // The player is null after releaseReadySound or resetReadySoundPlayer.
        if (readySound == null) {
            createReadySound();
        }

        // Player state errors are logged and swallowed so a sound failure never stops the screen.
        try {
            readySound.setLooping(true);
            readySound.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Keeps the player so a later playReadySound can resume it.
     */
    private void pauseReadySound() {
        try {
            if (readySound != null) {
                readySound.pause();
                readySound.setLooping(false);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Unlike pauseReadySound, drops the local player and asks the sound manager to stop its ready
     * player too.
     */
    private void resetReadySoundPlayer() {
        pauseReadySound();
        readySound = null;

        soundManager.stopReadyPlayer();
    }

    private void clearReadyState(boolean start) {
    }

    private void setSuggestionText(String text) {
        // postValue lets this run off the main thread; the query observer then animates the title.
        boxViewModel.getQuery().postValue(text);
    }

    /**
     * A cancelled Timer cannot be rescheduled, so startSuggestions makes a new one; the empty
     * query clears the title.
     */
    public void stopSuggestions() {
        if (suggestionTimer != null) {
            suggestionTimer.cancel();
        }
        boxViewModel.getQuery().postValue("");
    }

    /**
     * Runs once the open sound is prepared, or at once if preparing throws; swaps the ready loop
     * for the open animation and then starts the sound.
     */
    private void playOpenSound() {
        releaseReadySound();
        playOpenAnimation();

        if (openSound != null) {
            try {
                openSound.start();
            } catch (Exception e) {
                Timber.e(e, "Failed to play box open sound!");
            }
        }
    }

    private void releaseOpenSoundPlayer() {
        if (openSound != null) {

            soundManager.releasePlayer(openSound);

            openSound = null;
        }
    }

    private void releaseReadySound() {
        try {
            soundManager.releasePlayer(readySound);
            readySound = null;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Only star, special and heart yield a player; any other state leaves openSound null, so
     * neither sound nor open animation plays.
     */
    private void playBoxSound(TreasureBoxViewModel.BoxState state) {
        if (openSound != null) {
            soundManager.releasePlayer(openSound);
            openSound = null;
        }

        switch (state) {
            case star:
            {
                openSound = soundManager.getStarPlayer();
                break;
            }
            case special:
            {
                openSound = soundManager.getSpecialPlayer();
                break;
            }
            case heart:
            {
                openSound = soundManager.getHeartPlayer();
                break;
            }
            default:
                break;
        }

        if (openSound != null) {
            // Starting the open animation from the prepared callback keeps it in step with the
            // sound.
            openSound.setOnPreparedListener(player -> playOpenSound());
            try {
                openSound.prepareAsync();
            } catch (Exception e) {
                Timber.e(e);
                // The open animation still plays when preparing fails.
                playOpenSound();
            }
        }
    }

    @Override
    public void onRevealStarted() {
        super.onRevealStarted();
    }

    @Override
    public void loadRewardedVideo() {
        // Without quota no ad loads, and an open dialog shows that none is available.
        if (!allowedToWatch) {
            try {
                if (watchAdDialog != null) {
                    watchAdDialog.setNoAdAvailable(true);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
            return;
        }

        super.loadRewardedVideo();
    }

    @Override
    public void onRevealFinished() {
        super.onRevealFinished();
    }

    /**
     * Suppressed while the state is closed or unknown, where the idle composition stays paused.
     */
    @Override
    public void playBackgroundAnimation() {
        if(boxViewModel != null && boxViewModel.getState() != null && boxViewModel.getState().getValue() != null) {
            if (boxViewModel.getState().getValue() != TreasureBoxViewModel.BoxState.closed) {
                super.playBackgroundAnimation();
            }
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        super.onRewardedVideoAdLoaded();
        try {
            if (watchAdDialog != null) {
                // The video is offered only when it is loaded and the quota allows it.
                watchAdDialog.setRewardedReady(isRewardedVideoLoaded() && allowedToWatch);

                if (!allowedToWatch) {
                    watchAdDialog.setNoAdAvailable(true);
                }
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        super.onRewardedVideoAdFailedToLoad(errorCode);
        try {
            if (watchAdDialog != null) {
                watchAdDialog.setNoAdAvailable(true);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        super.onRewardedVideoCompleted();

        Timber.d("onRewardedVideoCompleted");

        // Counted before the reward is granted, so each completed video counts once.
        trackWatchedRewards();

        // Stores an open time one full timeout in the past; e.g. with a four-hour timeout the last
        // open reads as four hours ago.
        AppSettings.lastBoxOpenTime.set(System.currentTimeMillis()
            - AppSettings.getBoxTimeout());
        soundManager.playBoxGlowSound();

        stopCountdown();

        // A count of 1 is not 0, so applyBoxCount goes straight to requestBox.
        applyBoxCount(1);
    }

    private void trackWatchedRewards() {

        // Logs only when the new total is exactly 1, 6, 11 or 51; e.g. the sixth video logs the
        // "five" event and the seventh logs nothing.
        int rewards = AppSettings.incrementRewardedVideos();

        String eventName = null;

        if(rewards == 1) {
            eventName = "watched_one_rv";
        }
        else if (rewards == 6) {
            eventName = String.format("watched_more_then_%s_rv", "five");
        }
        else if (rewards == 11) {
            eventName = String.format("watched_more_then_%s_rv", "ten");
        }
        else if (rewards == 51) {
            eventName = String.format("watched_more_then_%s_rv", "fifty");
        }

        if(eventName != null) {
            Answers
                .getInstance()
                .logCustom(new CustomEvent(eventName));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
    }

    /**
     * Taps count only in the closed or ready state: a filled, unopened box opens, otherwise the ad
     * dialog is offered when ads are possible, or else a box is requested directly.
     */
    public void onBackgroundClicked() {
        Timber.d("onBackgroundClicked: %s", box);

        if(lastState != null && (lastState == TreasureBoxViewModel.BoxState.closed || lastState == TreasureBoxViewModel.BoxState.ready)) {
            if(box != null && !box.isOpened() && box.isFilled()) {
                openBox();
            }
            else {
                if(canWatchAd()) {

                    checkWatchAdAllowance();
                }
                else {

                    Timber.d("manual request box...");

                    requestDefaultBox();
                }
            }
        }
    }

    /**
     * All three must hold: ads enabled, user not banned, and no pending special-box rewards.
     */
    private boolean canWatchAd() {
        return AppSettings.isRewardedAdEnabled()
            && !AppSettings.isBanned()
            && !hasPendingRewards;
    }

    /**
     * Returns false without showing the timer when the state is known and not closed, or when no
     * time remains; a null state counts as closed here.
     */
    private boolean startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if(boxViewModel.getState() != null
            && boxViewModel.getState().getValue() != null
            && boxViewModel.getState().getValue() != TreasureBoxViewModel.BoxState.closed) {

            return false;
        }

        long timeout = AppSettings.getBoxTimeRemaining();

        if (timeout <= 0) {
            return false;
        }

        setViewsVisible(countdown, true);

        // Ticks each second; the label shows the formatted time left, and finishing asks for a
        // box.
        countdownTimer = new CountDownTimer(timeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCountdownLabel(DateUtils.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                stopCountdown();
                requestDefaultBox();
            }
        }.start();

        return true;
    }

    /**
     * Only cancels; startCountdown clears the reference on its next run.
     */
    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        setViewsVisible(countdown, false);
    }

    private void requestDefaultBox() {

        // Read once: the observer detaches on the first value.
        final LiveData completedStreaks = streakRepository.observeCount();
        completedStreaks.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                completedStreaks.removeObserver(this);

                Timber.d("requestDefaultBox completedStreaks: %s", integer);

                // Any completed streak is rewarded with four boxes; otherwise zero, which
                // applyBoxCount may turn into the ad offer.
                if (integer != null
                    && integer > 0) {
                    streakRepository.rewardStreak();
                    applyBoxCount(4);
                }
                else {
                    applyBoxCount(0);
                }
            }
        });

    }

    /**
     * Raises the opened-box counter, logs, marks the box opened, posts its reveal state and awards
     * its stars and hearts two seconds later.
     */
    private void openBox() {
        if (!box.isOpened() && box.isFilled()) {

            ObservableValue<Long> boxOpenCounter = AppSettings.openedBoxes;
            boxOpenCounter.set(boxOpenCounter.get() + 1L);

            AnalyticsTracker.getInstance().logBoxOpened();

            AnalyticsTracker.getInstance()
                .logBox(box);

            boxViewModel.openBox(box);

            // The reveal state comes from resolveBoxState, so its sound and animation match the
            // box type.
            boxViewModel.getState()
                .postValue(resolveBoxState(box));

            // The Handler uses the calling thread's looper; award failures are logged, not thrown.
            new Handler().postDelayed(() -> {
                try {
                    boxViewModel.awardRewards(box.getStars(), box.getHearts());
                } catch (Exception e) {
                    Timber.e(e);
                }
            }, 2000);

            // Still needs allowedToWatch, so an exhausted quota loads nothing.
            loadRewardedVideo();
        }
    }

    /**
     * Cancels a running slide-in first, then moves the box down by its own height over 300 ms.
     */
    private void hideBox() {

        cancelBoxAnimations();

        if (bgAnimation != null) {

            Timber.d("state hideBox");

            hideAnimator = bgAnimation.animate()
                .translationY(bgAnimation.getHeight())
                .setDuration(300);
            hideAnimator.start();
        }
    }

    private void cancelBoxAnimations() {

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        if (showAnimator != null) {
            showAnimator.cancel();
        }

        Timber.d("state stop stopBoxShowHideAnim");
    }

    /**
     * Cancels a running slide-out first, then brings the box back to translation 0 over 300 ms.
     */
    private void showBox() {

        cancelBoxAnimations();

        if (bgAnimation != null) {

            Timber.d("state showBox");

            showAnimator = bgAnimation.animate()
                .translationY(0)
                .setDuration(300);
            showAnimator.start();
        }
    }

    /**
     * Skips setText when the text is unchanged, so equal ticks leave the view alone.
     */
    private void setCountdownLabel(String text) {
        if (this.txtCountdown != null && !ObjectsCompat.equals(txtCountdown.getText()
            .toString(), text)) {
            this.txtCountdown.setText(text);
        }
    }

    /**
     * Shows the box paused as the idle image; with nothing cached it loads the star box and
     * re-enters itself only if the state is still closed when the load ends.
     */
    private void loadIdleComposition() {
        if(this.bgAnimation == null) {
            return;
        }

        this.bgAnimation.pauseAnimation();

        if(composition != null) {
            // The cached composition is whichever loaded last, possibly a special or heart box.
            this.bgAnimation.setComposition(composition);
            this.bgAnimation.pauseAnimation();
        }
        else {
            compositionTask = LottieComposition.Factory
                .fromRawFile(this, R.raw.anim_box_star, new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition loadedComposition) {
                        if(lastState != null && lastState == TreasureBoxViewModel.BoxState.closed) {
                            composition = loadedComposition;
                            loadIdleComposition();
                        }
                    }
                });
        }
    }

    /**
     * Plays once from frame 50, where the loop stops, to the end frame; e.g. an end frame of 120
     * plays frames 50 to 120.
     */
    private void playOpenAnimation() {
        if(this.bgAnimation != null) {
            this.bgAnimation.pauseAnimation();
            this.bgAnimation.setMinFrame(50);
            this.bgAnimation.setMaxFrame((int) animMaxFrame);
            this.bgAnimation.setFrame(50);
            this.bgAnimation.setRepeatCount(0);
            this.bgAnimation.resumeAnimation();
        }
    }

    /**
     * Loops frames 0 to 50 without end using the cached composition, then slides the box in.
     */
    private void playLoopAnimation() {
        if(this.bgAnimation != null) {
            this.bgAnimation.pauseAnimation();
            this.bgAnimation.setComposition(composition);
            this.bgAnimation.setMinFrame(0);
            this.bgAnimation.setMaxFrame(50);
            this.bgAnimation.setRepeatCount(LottieDrawable.INFINITE);
            this.bgAnimation.playAnimation();

            showBox();
        }
    }

    /**
     * Replaces the animation's placeholder texts "0x" and "000" with the box's hearts and stars;
     * e.g. 150 stars shows "150", 42 shows " 42", 0 shows " 0 ".
     */
    private void fillBoxText(@Nullable TextDelegate delegate, @Nullable Box box) {

        if (box == null || delegate == null) {
            return;
        }

        delegate.setText("0x", String.format(Locale.getDefault(), "%dx", box.getHearts()));
        if (box.getStars() > 99) {
            delegate.setText("000", String.format(Locale.getDefault(), "%d", box.getStars()));
        }
        else if (box.getStars() <= 0) {
            delegate.setText("000", String.format(Locale.getDefault(), " %d ", box.getStars()));
        }
        else {
            delegate.setText("000", String.format(Locale.getDefault(), " %d", box.getStars()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the suggestion timer so it stops posting after the screen is gone.
        stopSuggestions();

        watchAdDialog = null;
    }

    private void observeViewModel() {
        boxViewModel.getQuery()
            .observe(this, this::animateTitle);

        LiveData<Result<List<Suggestion>>> searchSuggestions = boxViewModel.getSuggestions();

        searchSuggestions.observe(this, this::startSuggestions);

        boxViewModel.getUser()
            .observe(this, newUser -> {
                // A failed or null user result hides the counter again.
                if (newUser != null && newUser.isSuccessful()) {
                    setViewsInvisible(stars, true);
                    updateUserStats(newUser.getValue());
                }
                else {
                    setViewsInvisible(stars, false);
                }
            });

        boxViewModel.getLoading()
            .observe(this, isLoading -> {
                Timber.d("Loading: %s", isLoading);

                loadingFlag = isLoading;

                // A null value counts as loading: the loading state hides the box, the spinner
                // shows and the title clears.
                if (isLoading == null || isLoading) {

                    boxViewModel.getState()
                        .postValue(TreasureBoxViewModel.BoxState.loading);

                    setViewsVisible(loading, true);

                    setSuggestionText("");
                }
                else {
                    setViewsVisible(loading, false);
                }
            });

        LiveData<TreasureBoxViewModel.BoxState> boxStateLiveData = boxViewModel.getState();

        boxStateLiveData
            .observe(this, newState -> {

                if (bgAnimation == null) {
                    return;
                }

                // Repeats are dropped; posting ready twice acts only once.
                if(lastState == newState) {
                    return;
                }

                stopCountdown();

                cancelBoxAnimations();

                // A fresh delegate per state, filled from the current box, keeps the shown numbers
                // in line with the latest box.
                TextDelegate delegate = new TextDelegate(bgAnimation);
                bgAnimation.setTextDelegate(delegate);

                fillBoxText(delegate, box);

                if (newState != null) {

                    Timber.d("state: %s", newState.name());

                    switch (newState) {
                        // Reveal states only prepare the sound; the open animation follows from
                        // its prepared callback.
                        case star:
                        case special:
                        case heart:
                        {
                            playBoxSound(newState);
                            break;
                        }
                        case ready:
                        {
                            // Loads the animation for this box type; the countdown no longer
                            // applies.
                            loadBoxAnimation();
                            setViewsVisible(countdown, false);
                            break;
                        }
                        case loading:
                        {
                            hideBox();
                            break;
                        }
                        // Covers closed and any other state: countdown, slide-in and idle image.
                        default:
                        {
                            startCountdown();
                            showBox();
                            loadIdleComposition();
                            break;
                        }
                    }
                }
                else {
                    hideBox();
                }

                // Set after the switch, so the asynchronous composition callbacks see the new
                // state.
                lastState = newState;
            });

        LiveData<Box> boxLiveData = boxViewModel.getBoxLiveData();

        boxLiveData
            .observe(this, newBox -> {

                Timber.d("box: %s", newBox);

                // Equal boxes, as judged by Box.equals, cause no update.
                if(box != null && newBox != null) {
                    if(box.equals(newBox)) {
                        Timber.d("do not fire box update when box stays the same");
                        return;
                    }
                }

                box = newBox;

                if (box != null) {
                    if (box.isFilled() && !box.isOpened()) {

                        // Types 4 and 3 show the buy title, type 2 the special title; other types
                        // keep the current title.
                        switch (box.getType()) {
                            case 4:
                            {
                                stopSuggestions();
                                setSuggestionText(getString(R.string.box_type_buy));
                                break;
                            }
                            case 3: {
                                stopSuggestions();
                                setSuggestionText(getString(R.string.box_type_buy));
                                break;
                            }
                            case 2: {
                                stopSuggestions();
                                setSuggestionText(getString(R.string.box_type_special));
                                break;
                            }
                        }

                        boxViewModel.getState()
                            .postValue(TreasureBoxViewModel.BoxState.ready);
                    }
                    else {
                        // An opened or unfilled box, like a missing one, leads to a new default
                        // box request.
                        requestDefaultBox();
                    }
                }
                else {
                    requestDefaultBox();
                }
            });

        specialBoxDao.observePendingCount()
            .observe(this, integer -> hasPendingRewards = integer != null && integer > 0);
    }

    /**
     * The first real value replaces the dash directly; later changes animate with sound and the
     * star animation, and negative extra lives show as an infinity sign.
     */
    private void updateUserStats(User user) {

        final String starsTxt = String.valueOf(user.getStars());
        final String heartsTxt = String.valueOf(user.getExtraLives());

        if(txtStars.getText()
            .equals("-")) {
            txtStars.setText(starsTxt);
        }
        else if(!txtStars.getText()
            .toString()
            .equals(starsTxt)) {

            starsAnimator.setDuration(1000L);
            starsAnimator.setTextDelayed(starsTxt, 3);
            soundManager.playBoxStarsSound();
            star.playAnimation();
        }

        if(!txtHearts.getText()
            .toString()
            .equals(heartsTxt)) {

            if(user.getExtraLives() < 0) {
                txtHearts.setText("\u221e");
            }
            else {
                txtHearts.setText(heartsTxt);
            }
        }
    }

    /**
     * Maps the resolved box type to its raw animation; the same resource as last time replays the
     * loop with the cached composition, otherwise any pending load is cancelled and a new one
     * starts.
     */
    private void loadBoxAnimation() {
        if(bgAnimation == null) {
            return;
        }

        if(box == null) {
            return;
        }

        int res = -1;

        switch (resolveBoxState(box)) {
            case star: {
                res = R.raw.anim_box_star;
                break;
            }
            case special: {
                res = R.raw.anim_box_special;
                break;
            }
            case heart: {
                res = R.raw.anim_box_heart;
                break;
            }
        }

        if(res == lastAnimRes) {
            bgAnimation.pauseAnimation();
            playLoopAnimation();
            return;
        }

        lastAnimRes = res;

        try {
            if(compositionTask != null) {
                compositionTask.cancel();
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        compositionTask = LottieComposition.Factory.fromRawFile(this, res, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition loadedComposition) {
                // Stores the composition and its end frame for playOpenAnimation before starting
                // the loop.
                composition = loadedComposition;
                animMaxFrame = loadedComposition.getEndFrame();

                playLoopAnimation();

                if(bgAnimation != null) {
                    Timber.d("Frame max: " + bgAnimation.getMaxFrame() + " min: " + bgAnimation.getMinFrame() + " f: " + bgAnimation.getFrame());
                }
            }
        });
    }

    /**
     * Looping is set here too, and errors are logged, so a bad player does not break onCreate.
     */
    private void createReadySound() {
        readySound = soundManager.getReadyPlayer();
        try {

            readySound.setLooping(true);
        } catch (Exception e) {
            Timber.e(e, "Failed to set ready sound looping!");
        }
    }

    /**
     * Special wins first, then any stars give star, else heart; e.g. a plain box with 0 stars and
     * 2 hearts is heart, and a null box is star.
     */
    private TreasureBoxViewModel.BoxState resolveBoxState(Box box) {
        TreasureBoxViewModel.BoxState state = TreasureBoxViewModel.BoxState.star;

        if (box == null) {
            return state;
        }

        if (box.isSpecial()) {
            state = TreasureBoxViewModel.BoxState.special;
        }
        else if (box.getStars() > 0) {
            state = TreasureBoxViewModel.BoxState.star;
        }
        else {
            state = TreasureBoxViewModel.BoxState.heart;
        }

        return state;
    }

    /**
     * Only a successful non-empty list restarts rotation; a failed result is logged, and an empty
     * one leaves the current rotation running.
     */
    private void startSuggestions(@Nullable Result<List<Suggestion>> result) {
        if (result != null
            && result.isSuccessful()
            && result.getValue()
            .size() > 0) {

            stopSuggestions();

            if (result.getValue()
                .size() == 0) {
                return;
            }

            // A daemon timer thread does not keep the process alive.
            suggestionTimer = new Timer(true);
            // One-element array lets the task advance the index; with three suggestions it shows
            // 0, 1, 2, 0 and so on.
            final int[] index = {0};

            // First text at once, then every getLobbySuggestionTime ms; postValue is needed
            // because this runs on the timer thread.
            suggestionTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    boxViewModel.getQuery()
                        .postValue(result.getValue()
                            .get(index[0]++ % result.getValue()
                                .size())
                            .getText());
                }
            }, 0, AppSettings.getLobbySuggestionTime());
        }
        else if (result != null && !result.isSuccessful()) {
            Timber.e(result.getError());
        }
    }

    /**
     * Null titles and titles equal to the shown text are ignored.
     */
    public void animateTitle(String title) {

        if (title == null
            || titleAnimator.getTextView() == null
            || ObjectsCompat.equals(titleAnimator.getTextView()
            .getText()
            .toString(), title)) {
            return;
        }

        int gravity;
        // The horizontal part of txt's gravity picks the value passed to setTextDelayed: center
        // gives right, left gives center, right gives left; anything else falls back to setText.
        switch (txt.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case Gravity.LEFT:
                gravity = Gravity.CENTER;
                break;
            case Gravity.RIGHT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            default:
                gravity = -1;
                break;
        }

        if (gravity >= 0){
            titleAnimator.setTextDelayed(title, gravity);
        }
        else {
            titleAnimator.setText(title);
        }
    }

    /**
     * Zero boxes while ads are possible means the closed state plus a quota check; any other
     * count, or zero with ads off, goes to requestBox.
     */
    private void applyBoxCount(int count) {

        if(canWatchAd()
            && count == 0) {
            boxViewModel.getState()
                .postValue(TreasureBoxViewModel.BoxState.closed);
            checkWatchAdAllowance();
        }
        else {
            boxViewModel.requestBox(count);
        }
    }

    private void checkWatchAdAllowance() {

        // Rewarded-video history counts only boxes of type 1 opened since now minus
        // getBoxAdWatchTimePeriod(); the LiveData is read once and the observer then detaches
        // itself.
        final LiveData<Integer> videoCount = boxDao.countByTypeSince(1, new Date(System.currentTimeMillis() - AppSettings.getBoxAdWatchTimePeriod()));
        videoCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                videoCount.removeObserver(this);

                // A null count means no history was read, so watching is allowed; otherwise the
                // count must stay strictly below getBoxAdWatchPerTime(). For example, with a
                // maximum of 5, four earlier videos still allow one more.
                allowedToWatch = integer == null || integer < AppSettings.getBoxAdWatchPerTime();

                // Runs after allowedToWatch is set, so the quota decides whether an ad loads.
                loadRewardedVideo();

                showWatchAdDialog();
            }
        });
    }

    /**
     * Each call shows a new dialog and replaces the stored reference.
     */
    private void showWatchAdDialog() {

        Timber.d("showWatchAdDialog - show dialog now - allowedToWatch: " + allowedToWatch + " isRewardedVideoReady: " + isRewardedVideoLoaded());

        watchAdDialog = new Navigator(getSupportFragmentManager())
            .showBoxWatchAdDialog(billingService);

        watchAdDialog.setBuyListener(new BillingService.OnBuyListener() {
            @Override
            public void onItemBought(int amount, Purchase purchase) {

                Timber.d("Box buy dialog onItemBought: %s", amount);

                // One is added before counting; e.g. buying 2 adds 3 to boughtBoxes.
                amount += 1;

                int boxCounter = AppSettings.boughtBoxes.get();
                // A positive total grows; zero or less is replaced.
                if(boxCounter > 0) {
                    AppSettings.boughtBoxes.set(AppSettings.boughtBoxes.get() + amount);
                }
                else {
                    AppSettings.boughtBoxes.set(amount);
                }

                try {
                    // Any failure while dismissing is logged so the box request below still runs.
                    BoxWatchAdDialog dialog = watchAdDialog;
                    dialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    Timber.e(e);
                }

                // Requests a count of 3 whatever amount was bought.
                applyBoxCount(3);
            }

            @Override
            public void onItemFailed(int code) {

                Timber.e("Box buy dialog onItemFailed: %s", code);

                // Failed purchases are logged as unsuccessful box purchases.
                PurchaseEvent purchaseEvent = new PurchaseEvent();
                purchaseEvent.putItemType("box");
                purchaseEvent.putSuccess(false);
                Answers
                    .getInstance()
                    .logPurchase(purchaseEvent);
            }
        });

        watchAdDialog.setRewardedReady(isRewardedVideoLoaded() && allowedToWatch);
        // The dialog's reward action starts the rewarded video through tryShowRewardedVideo.
        watchAdDialog.setRewardListener(this::tryShowRewardedVideo);

        if (!allowedToWatch) {
            watchAdDialog.setNoAdAvailable(true);
        }
    }
}
