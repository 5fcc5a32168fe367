/*
 * Shows the next game's start time, prize and live status, and switches between four groups of
 * views according to the game state held in a shared view model. onViewCreated gets the game and
 * profile view models from the activity, hides every group and starts observing. Each successful
 * config update stores the game id, price, jackpot and state, and applyGameState then shows one
 * group and starts either the price animation or the looping live-text effect. lastGameState keeps
 * the state so onResume can restart the animation that onPause or onStop ended. Join and watch
 * clicks open the game through the hosting ProfileActivity, at most once per second.
 */
package show.tenten.fragments;

import timber.log.Timber;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.widget.TextView;

import butterknife.Optional;

import androidx.lifecycle.ViewModelProviders;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.Date;
import java.util.List;

import show.tenten.R;
import show.tenten.activities.ProfileActivity;
import show.tenten.pojo.GameConfig;

import app.helpers.DateUtils;
import app.helpers.NumberFormatter;
import app.text.animate.TextEffect;
import app.text.animate.TextEffects;
import app.game.GameConfigViewModel;
import app.game.ProfileViewModel;
import app.navigation.Navigator;
import app.ui.fragments.BaseFragment;

public class GameConfigFragment extends BaseFragment {
    public TextView txtStartTime;
    public TextView txtPrice;
    public TextView txtLive;

    /**
     * Looping effect on txtLive; when it is null or not running, startLiveAnimation builds a new
     * one.
     */
    public TextEffects liveAnimator;

    public GameConfigViewModel gameViewModel;
    public ProfileViewModel profileViewModel;

    /**
     * Set by the first showStateViews call, so the slide-and-fade entry transition plays only once
     * per fragment instance.
     */
    public boolean transitionPlayed;

    /**
     * Non-null only while the jackpot/price alternation is active; startPriceAnimation treats it
     * as "already running" and stopJackpotCycler resets it to null.
     */
    public PriceCycler jackpotCycler;

    /**
     * Filled by the view binding, and a view can sit in several groups (txtStartTime, txtLive), so
     * applyGameState hides every group before it shows one.
     */
    public List<View> stateLoadedGameFinished;
    public List<View> stateLoadedGameNotStarted;
    public List<View> stateLoadedJoinGame;
    public List<View> stateLoadedWatchGame;

    public int jackpot;
    public int price;
    public String gameId;

    /**
     * Time in ms of the last openGame call; switchToGame ignores clicks that come within 1000 ms
     * of it.
     */
    public long lastSwitchTime;

    /**
     * Null until the first successful config arrives; onResume reads it to choose which animation
     * to restart.
     */
    private Integer lastGameState;

    public GameConfigFragment() {
        // Required empty public constructor
    }

    public static GameConfigFragment newInstance() {
        return new GameConfigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_config;
    }

    @Optional
    public void onPriceClicked() {
        new Navigator(getFragmentManager()).showRatingDialog(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the live effect stops here; the jackpot cycler stops in onStop, and PriceCycler.run
        // stops rescheduling itself once the fragment is not visible.
        stopLiveAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastGameState != null) {
            // An inactive game with a jackpot starts a new cycler, because onStop cleared the old
            // one; states from READY_TO_JOIN through ENDED, taken by numeric range, restart the
            // live text. An inactive game without a jackpot restarts nothing.
            if (lastGameState == GameConfig.GAME_STATE_INACTIVE && jackpot > 0) startPriceAnimation();
            else if (lastGameState >= GameConfig.GAME_STATE_READY_TO_JOIN && lastGameState <= GameConfig.GAME_STATE_ENDED) startLiveAnimation();
        }
    }

    /**
     * Run before the first config arrives, so none of the state views shows until a game state is
     * known.
     */
    public final void hideAllStates() {
        setViewsInvisible(stateLoadedGameNotStarted, false);
        setViewsInvisible(stateLoadedJoinGame, false);
        setViewsInvisible(stateLoadedWatchGame, false);
        setViewsInvisible(stateLoadedGameFinished, false);
    }

    public final void showAvailableShortly() {
        txtStartTime.setText(R.string.available_shortly);
    }

    /**
     * With a jackpot, this starts one PriceCycler and does nothing if one exists, so repeated
     * config updates never stack cyclers. Without a jackpot, any cycler is stopped and the
     * formatted price is revealed once after 250 ms, e.g. price 5 with jackpot 0 gives a single
     * reveal of formatEuroSpaced(5).
     */
    public final void startPriceAnimation() {
        if(jackpot > 0) {
            if (jackpotCycler == null) {
                jackpotCycler = new PriceCycler(txtPrice);
                jackpotCycler.run();
            }
        } else {
            if(jackpotCycler != null) stopJackpotCycler();
            TextEffects animator = createPriceAnimation(NumberFormatter.formatEuroSpaced(price));
            animator.setStartDelay(250);
            animator.start();
        }
    }

    public final void startLiveAnimation() {
        // A new effect is built only when none is running, so repeated state updates keep a single
        // endless loop on txtLive.
        if (liveAnimator == null ||
                !liveAnimator.isRunning()) {
            liveAnimator = TextEffects.create(txtLive);
            liveAnimator.setEffect(TextEffects.Effect.KNIGHT_RIDER);
            liveAnimator.setGranularity(TextEffects.EffectType.CHARACTER);
            liveAnimator.setBaseColor(Color.WHITE);
            liveAnimator.setFinalColor(Color.WHITE);
            liveAnimator.withRepeatMode(1);
            liveAnimator.withDuration(3000L);
            liveAnimator.setReverseColors(false);
            liveAnimator.setFalloff(.4f);
            liveAnimator.withRepeatCount(Animation.INFINITE);
            liveAnimator.play();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If either is missing, the error is logged, the view models stay null and the config is
        // never observed.
        if (getActivity() != null && viewModelFactory != null) {
            gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameConfigViewModel.class);
            profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);

            // Groups are hidden before observing so the first state shown enters through
            // showStateViews' transition.
            hideAllStates();

            observeGameConfig();
        } else Timber.e("onCreate Failed viewModelFactory: %s", viewModelFactory);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopJackpotCycler();
    }

    public final void stopJackpotCycler() {
        if (jackpotCycler != null) {
            jackpotCycler.stop();
            jackpotCycler = null;
            // Clears the jackpot or price text the cycler left behind.
            txtPrice.setText("");
        }
    }

    public void stopLiveAnimation() {
        if (liveAnimator != null) {
            liveAnimator.cancel();
            // Set to null so the next startLiveAnimation builds a fresh effect.
            liveAnimator = null;
        }
    }

    /** Alternates the price view between the jackpot and the entry price. */
    public class PriceCycler implements Runnable {
        public final Handler handler;
        /**
         * Makes the first switch come 2000 ms after the first text; later switches come every 5000
         * ms.
         */
        public boolean firstRun;
        /**
         * Chooses which text the next updateText writes; each call flips it.
         */
        public boolean showingJackpot;
        public final TextEffect textAnimator;

        public PriceCycler(TextView txtPrice) {
            handler = new Handler();
            firstRun = true;
            showingJackpot = true;
            textAnimator = TextEffect.create(txtPrice);
            textAnimator.setDuration(1000L);
            textAnimator.setGranularity(TextEffects.EffectType.CHARACTER);
            textAnimator.setColor(R.color.white);
        }

        /**
         * E.g. with jackpot 3 the first call writes the jackpot plural for 3 and the next writes
         * the formatted price, alternating from then on.
         */
        public final void updateText() {
            final String text = showingJackpot
                    ? GameConfigFragment.this.getResources().getQuantityString(R.plurals.jackpot, jackpot, jackpot)
                    : NumberFormatter.formatEuroSpaced(price);
            textAnimator.setTextDelayed(text, Gravity.CENTER);
            showingJackpot = !showingJackpot;
        }

        public synchronized void stop() {
            textAnimator.cancelCurrent();
            // Removing this runnable's pending callbacks ends the cycle; the running text effect
            // is cancelled first.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // While the fragment is not visible, run returns without posting again, so the loop
            // ends by itself.
            if(!isVisible()) return;
            updateText();
            long delay = firstRun ? 2000 : 5000;
            firstRun = false;
            // Reposts the instance held in the jackpotCycler field, so stopJackpotCycler ends the
            // loop together with stop().
            handler.postDelayed(GameConfigFragment.this.jackpotCycler, delay);
        }
    }

    public final void observeGameConfig() {
        // Both view models are needed for the two observers; if either is missing, only an error
        // is logged.
        if (gameViewModel == null || profileViewModel == null) {
            Timber.e("Error, viewmodel is null!!");
            return;
        }
        gameViewModel.getGameConfig().observe(this, result -> {
            // Null or failed results are ignored and the screen keeps the last applied state.
            if (result != null && result.isSuccessful()) {
                final GameConfig config = result.getValue();
                Timber.i("getGameConfigData: %s", config);
                Date time = config.getDisplayTime();
                // The display time takes priority; the start time is used only when no display
                // time is set.
                if(time == null) time = config.getStartTime();
                txtStartTime.setText(DateUtils.formatDateTime(getContext(), time));
                gameId = config.getGameId();
                price = config.getPrice();
                jackpot =   config.getJackpot();
                final  int gameState = config.getGameState();
                // Stored before applying, so onResume restarts the animation for the same state.
                lastGameState = gameState;
                applyGameState(gameState);
            }
        });
        // After a successful delete this fragment stops observing both view models.
        profileViewModel.getDeleteTrigger().observe(this, success -> {
            if (success != null && success) {
                profileViewModel.removeObservers(this);
                gameViewModel.removeObservers(this);
            }
        });
    }

    /**
     * Hides all four groups and stops the live effect unless the game is running or ready to join.
     * For ENDED the effect is stopped here and then rebuilt by startLiveAnimation below.
     */
    public final void applyGameState(final int gameState) {
        setViewsVisible(stateLoadedJoinGame, false);
        setViewsVisible(stateLoadedWatchGame, false);
        setViewsInvisible(stateLoadedGameNotStarted, false);
        setViewsInvisible(stateLoadedGameFinished, false);
        if (gameState != GameConfig.GAME_STATE_RUNNING && gameState != GameConfig.GAME_STATE_READY_TO_JOIN) {
            stopLiveAnimation();
        }
        List<View> views;
        switch (gameState) {
            // Any state not listed shows the "available shortly" text in the finished group,
            // replacing the formatted start time.
            default:
                showAvailableShortly();
                views = stateLoadedGameFinished;
                break;
            case GameConfig.GAME_STATE_INACTIVE:
                views = stateLoadedGameNotStarted;
                startPriceAnimation();
                break;
            case GameConfig.GAME_STATE_READY_TO_JOIN:
                views = stateLoadedJoinGame;
                startLiveAnimation();
                break;
            case GameConfig.GAME_STATE_RUNNING:
                views = stateLoadedWatchGame;
                startLiveAnimation();
                break;
            // ENDED shares the watch group and live text with RUNNING.
            case GameConfig.GAME_STATE_ENDED:
                views = stateLoadedWatchGame;
                startLiveAnimation();
                break;
        }
        showStateViews(views);
    }

    public final void showStateViews(List<View> views) {
        // Does nothing once the view is gone, e.g. when a config update arrives after the view was
        // destroyed.
        if (getView() == null) return;
        if (!transitionPlayed) {
            transitionPlayed = true;
            final int slideDistance = 48;
            final Slide slide = new Slide();
            slide.setDuration(600);
            slide.setSlideEdge(slideDistance);
            // The fade starts 300 ms in and lasts 300 ms, so the views fade in during the second
            // half of the 600 ms slide.
            final TransitionSet transition = new TransitionSet();
            final Fade fade = new Fade();
            fade.setStartDelay(300);
            fade.setDuration(300);
            transition.addTransition(fade);
            transition.addTransition(slide);
            transition.setInterpolator(new LinearOutSlowInInterpolator());
            transition.setDuration(600);
            // Must run before the visibility change below so TransitionManager can capture the
            // states before and after it.
            TransitionManager.beginDelayedTransition((ViewGroup) getView(), transition);
        }
        setViewsVisible(views,true);
    }

    /**
     * Returns an effect that has not started; the caller adds any delay and starts it.
     */
    public final TextEffects createPriceAnimation(final String text) {
        TextEffects textAnimator = TextEffects.create(txtPrice);
        textAnimator.setText(text);
        textAnimator.setGravity(Gravity.CENTER);
        textAnimator.setBaseColor(Color.WHITE);
        textAnimator.setGranularity(TextEffects.EffectType.CHARACTER);
        textAnimator.withDuration(1000L);
        textAnimator.withInterpolator(new AnticipateInterpolator());
        return textAnimator;
    }

    @Optional
    public void switchToGame() {
        // Needs an attached activity and a known game id, and more than 1000 ms since the last
        // switch; the cast requires the host to be a ProfileActivity.
        if(getActivity() != null && gameId != null && System.currentTimeMillis() - lastSwitchTime > 1000) {
            lastSwitchTime = System.currentTimeMillis();
            ((ProfileActivity) getActivity()).openGame(gameId);
        }
    }
}
