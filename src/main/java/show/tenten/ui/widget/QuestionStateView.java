/*
 * Runs the question display for one game round: a ten-second linear ValueAnimator moves a watch
 * hand around a circle, shifts a radial background gradient from green to red, fires red pulses
 * from 6 s and tick sounds from 7 s, and on its end switches to the time-is-up toast. Every
 * display change goes through attemptStateTransition, which checks the current state against the
 * requested one, morphs countDownView, fades the ring views and informs the listener. Follow-up
 * transitions and the pending sound are posted to one shared Handler, which destroy clears. Sizes
 * are derived from the view's height and width, so params are only built once layout has run; the
 * layout listener performs the first countdown morph and resizes on later passes.
 */
package show.tenten.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import show.tenten.R;

import app.anim.impulse.CircularImpulse;
import app.anim.impulse.ImpulseDrawable;
import app.sound.SoundManager;
import app.helpers.ChatStyles;
import timber.log.Timber;

/*
 * View that shows the state of a question during a game round.
 * These states are: counting down, time is up, eliminated, result, error.
 *
 * This class is also responsible for handling the countdown animation and the
 * transitions between the different states.
 */
public class QuestionStateView extends ConstraintLayout {

    public static final int SHOW_COUNT_DOWN = 0;

    public static final int SHOW_TIME_IS_UP = 1;

    public static final int SHOW_ELIMINATED = 2;

    public static final int SHOW_RESULT = 3;

    public static final int SHOW_ERROR = 4;

    /**
     * Fraction of the countdown, 5 s of the 10 s run, from which updateBgGradient starts reversing
     * the second offset and recoloring; before it the offsets simply follow the time fraction.
     */
    public static final float TIME_FRACTION_GREEN = 0.50f;

    /**
     * End of the green fade-out range; with green at 0.5, a fraction of 0.7 gives alpha fraction 1
     * - 0.2 / 0.5 = 0.6, so alpha 153.
     */
    public static final float TIME_FRACTION_RED = 1f;

    public static final int MIN_SHOW_TIME_MS = 1500;

    /**
     * Converted to pixels in init by multiplying with the display density, e.g. density 3 gives 6
     * px, used as toast elevation and toast bottom inset.
     */
    public static final int DEFAULT_ELEVATION_DP = 2;

    /**
     * From 6000 ms each full second maps to one red pulse: seconds 6 to 9 give indices 0 to 3,
     * matching the four entries of redPulses.
     */
    public static final int PULSE_START_TIME_MS = 6000;

    /**
     * From 7000 ms each full second maps to one tick flag: seconds 7 to 9 give indices 0 to 2,
     * matching the three slots of tickSoundPlayed.
     */
    public static final int TICK_SOUND_START_TIME_MS = 7000;

    public static final int ONE_SECOND_IN_MS = 1000;

    /**
     * Added to the reversed fraction in updateBgGradient; at a time fraction of 1 the reversed
     * value is 0, so the second offset ends at -0.02.
     */
    public static final float REVERSE_GRADIENT_OFFSET = -0.02f;

    /**
     * Source-only annotation so lint can check that ints passed around as states are one of the
     * five constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SHOW_COUNT_DOWN, SHOW_TIME_IS_UP, SHOW_ELIMINATED, SHOW_RESULT, SHOW_ERROR})
    public @interface State {
    }

    /**
     * View references looked up in init from the inflated layout; the two pulse images are shared
     * by both red and loading pulse sets.
     */
    public ImageView imgBgGradient;
    public ImageView imgWatchHand;
    public ImageView[] imgPulse = new ImageView[2];
    public CountDownView countDownView;
    public PlayerStateView playerStateView;

    /**
     * Created once in init and set to null by destroy; isCountDownRunning and getCountDownPlayTime
     * check for null before use.
     */
    public ValueAnimator countDownAnimation;
    public QuestionStateListener stateListener;

    /**
     * Current display state, assigned only in init and attemptStateTransition; resizeView,
     * updateCountDown and setPlayerState read it to pick their behaviour.
     */
    @State
    public int state = SHOW_COUNT_DOWN;
    /**
     * Set once the hand has been painted solid red so later frames past 0.6 skip recoloring the
     * drawable.
     */
    public boolean isWatchHandRed = false;

    /**
     * Shared by the watch hand blend, the gradient color merge and the result gradient color
     * animation.
     */
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Reshapes the second gradient offset in the second half of the countdown.
     */
    public AccelerateDecelerateInterpolator bgGradientInterpolator =
        new AccelerateDecelerateInterpolator();

    public int colorNeonGreen;
    public int colorNeonRed;
    public int colorPastelPurple;
    public int colorPastelRed;
    /**
     * Elevation in pixels, computed in init from DEFAULT_ELEVATION_DP.
     */
    public int countDownElevation;
    /**
     * Text shown by the time-is-up toast when voted is true; otherwise timeIsUp is used.
     */
    public String resultPending;
    public boolean voted = false;
    public String timeIsUp;
    public String eliminated;
    public String error;

    /**
     * Cycles yellow pulses while the result is loading; each redPulses entry is set to null after
     * playing, so each red pulse plays at most once for this view.
     */
    public LoadingAnimation loadingAnim;
    public CircularImpulse[] redPulses;

    /**
     * Created in the constructor and bound to that thread's looper; holds delayed follow-up
     * transitions and the pending sound, all removed by destroy.
     */
    public Handler handler = new Handler();

    /**
     * Supplied by startCountDown and cleared by destroy; every sound use checks it for null first.
     */
    public SoundManager sound;

    // Whether the layout has been set up after the first layout pass
    public boolean initialized = false;

    // Padding of playerStateView before it gets extended by the watch hand height.
    public Rect defaultPlayerStatePadding = new Rect();

    /**
     * One flag per tick second so each tick plays once although the update listener fires on many
     * frames within the same second.
     */
    public boolean[] tickSoundPlayed = new boolean[3];

    /**
     * When true, tick and pending sounds are skipped; the countdown visuals still run.
     */
    public boolean muteSounds = false;

    public QuestionStateView(Context context) {
        this(context, null);
    }

    /**
     * Chains to the three-argument constructor, which inflates the layout.
     */
    public QuestionStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so init runs once per instance.
     */
    public QuestionStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Synchronized so transitions posted from the handler and calls from outside cannot
     * interleave. An error request is applied first for any current state; the nested switch then
     * handles every other pair by the state held before the call. Changes that depend on a morph
     * count only when the show method reports success. The listener is told of accepted changes
     * only, and the return value tells callers whether to post their follow-up step.
     */
    private synchronized boolean attemptStateTransition(@State int newState) {
        boolean transitioned = false;
        // Captured before the error branch can overwrite state, so the switch always matches on
        // the state held on entry.
        @State int oldState = this.state;

        Timber.d("Attempt transition: From state: " + oldState + " to: " + newState);
        // The return value of showErrorToast is not checked, so an error request always counts as
        // a transition.
        if (newState == SHOW_ERROR) {
            showErrorToast();
            state = newState;
            transitioned = true;
        }

        // Some state transitions are not allowed, special logic for other transitions
        switch (oldState) {
            // From the countdown, time-up and result are always accepted; elimination only when
            // the toast morph succeeds.
            case SHOW_COUNT_DOWN:
                switch (newState) {
                    case SHOW_COUNT_DOWN:
                        break;
                    case SHOW_TIME_IS_UP:
                        showTimeUpToast(true);
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ELIMINATED:
                        if (showEliminatedToast()) {
                            transitioned = true;
                            state = newState;
                        }
                        break;
                    case SHOW_RESULT:
                        showResult();
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ERROR:
                        break;
                }
                break;
            // Once time is up only the result may follow, which showTimeIsUp requests 1800 ms
            // later.
            case SHOW_TIME_IS_UP:
                switch (newState) {
                    case SHOW_COUNT_DOWN:
                        break;
                    case SHOW_TIME_IS_UP:
                        break;
                    case SHOW_ELIMINATED:
                        break;
                    case SHOW_RESULT:
                        showResult();
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ERROR:
                        break;
                }
                break;
            // Return to the countdown is what showEliminated posts after 1800 ms; it counts only
            // when the morph back is accepted.
            case SHOW_ELIMINATED:
                switch (newState) {
                    case SHOW_COUNT_DOWN:
                        if (showCountDown()) {
                            transitioned = true;
                            state = newState;
                        }
                        break;
                    case SHOW_TIME_IS_UP:
                        showTimeUpToast(true);
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ELIMINATED:
                        break;
                    case SHOW_RESULT:
                        showResult();
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ERROR:
                        break;
                }
                break;
            // A result already shown can only be replaced while the player state is still loading,
            // e.g. when the vote outcome has not arrived.
            case SHOW_RESULT:
                switch (newState) {
                    case SHOW_COUNT_DOWN:
                        break;
                    case SHOW_TIME_IS_UP:
                        if (playerStateView.getState() == PlayerStateView.PLAYER_STATE_LOADING) {
                            stopLoadingPulseAnimation();
                            fadeView(playerStateView, INVISIBLE, 150); // fade view

                            showTimeUpToast(false);
                            transitioned = true;
                            state = newState;
                        }
                        break;
                    case SHOW_ELIMINATED:
                        // Also posts a return to the result after 1800 ms; since showEliminated
                        // posts its own return to the countdown after this one, the result runs
                        // first and the later countdown request from SHOW_RESULT is then refused.
                        if (playerStateView.getState() == PlayerStateView.PLAYER_STATE_LOADING) {
                            if (showEliminatedToast()) {
                                transitioned = true;
                                state = newState;

                                stopLoadingPulseAnimation();
                                fadeView(playerStateView, INVISIBLE, 150); // fade view

                                // Show result after some time
                                handler.postDelayed(
                                    () -> attemptStateTransition(SHOW_RESULT), 1800);
                            }
                        }
                        break;
                    case SHOW_RESULT:
                        break;
                    case SHOW_ERROR:
                        break;
                }
                break;
            // From the error state every other state is accepted, which lets the retry posted by
            // showError restore the state held before the error.
            case SHOW_ERROR:
                switch (newState) {
                    case SHOW_COUNT_DOWN:
                        // fade in countdown
                        if (showCountDown()) {
                            transitioned = true;
                            state = newState;
                        }
                        break;
                    case SHOW_TIME_IS_UP:
                        showTimeUpToast(true);
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ELIMINATED:
                        // Uses the full toast animation here, unlike the eliminated toasts shown
                        // from the countdown and result states.
                        showEliminatedToast(true);
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_RESULT:
                        showResult();
                        transitioned = true;
                        state = newState;
                        break;
                    case SHOW_ERROR:
                        break;
                }
                break;
        }

        // Called with the new state, so listeners never see a refused request.
        if (transitioned) {
            notifyStateListener(state);
        }
        return transitioned;
    }

    /**
     * Builds a square of the view's height with corners of half that size, giving a circle, inset
     * on every side by the watch hand height so content sits inside the hand's orbit; e.g. height
     * 300 and hand 20 give 300 by 300, inset 20, corner radius 150.
     */
    private CountDownView.Params createCircleParams(int colorPrimary, int colorSecondary,
                                                    int elevation) {
        int watchHandHeight = imgWatchHand.getHeight();
        int height = getCircleSize();
        return new CountDownView.ParamsBuilder(colorPrimary, colorSecondary)
            .setHeight(height)
            .setWidth(height)
            .setContentInset(new Rect(
                watchHandHeight, watchHandHeight, watchHandHeight, watchHandHeight))
            .setElevationPx(elevation)
            .setRotation(342f)
            .setTextStyle(Typeface.BOLD_ITALIC)
            .setCornerRadius(getCircleCornerRadius())
            .createParams();
    }

    /**
     * Linear over 10000 ms from 0 to 1, so the animated value equals play time divided by 10000.
     * Each frame drives the text, hand, gradient, pulses and ticks. Since ValueAnimator.cancel
     * also calls onAnimationEnd, cancelling with listeners attached still leads to the pending
     * sound and the time-is-up transition.
     */
    private ValueAnimator createCountDownAnim() {
        ValueAnimator countDownAnimator = ValueAnimator.ofFloat(0, 1f);
        countDownAnimator.addUpdateListener(animation -> {
            long playTime = animation.getCurrentPlayTime();
            float timeFraction = (float) animation.getAnimatedValue();
            updateCountDown(playTime);
            updateWatchHand(timeFraction);
            updateBgGradient(timeFraction);

            playCountDownPulse(playTime);
            playTickSound(playTime);
        });
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playPendingSound();
                showTimeIsUp();
            }
        });
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.setDuration(10000);
        return countDownAnimator;
    }

    /**
     * Four colors paired with four offsets, all zero at first; updateBgGradient replaces the
     * offsets every frame and relies on this count of four.
     */
    private ImpulseDrawable createCountDownGradient() {
        int[] gradientColors = {
            Color.TRANSPARENT, colorNeonGreen, colorNeonRed, Color.TRANSPARENT};
        ImpulseDrawable imgBgDrawable = new ImpulseDrawable(
            ImpulseDrawable.Orientation.LEFT_RIGHT, gradientColors);
        imgBgDrawable.setShape(GradientDrawable.LINE);
        imgBgDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        imgBgDrawable.setOffsets(new float[]{0, 0, 0, 0});
        return imgBgDrawable;
    }

    private CountDownView.Params createCountDownParams() {
        return createCircleParams(Color.WHITE, colorPastelPurple, countDownElevation);
    }

    private CountDownView.Params createEliminatedParams() {
        return createToastParams(eliminated, colorPastelRed, Color.WHITE);
    }

    private CountDownView.Params createErrorParams() {
        return createToastParams(error, colorPastelRed, Color.WHITE);
    }

    /**
     * Builds four pulses over the two pulse images by index modulo two: entries 0 and 2 use the
     * first image, 1 and 3 the second, so consecutive pulses alternate views.
     */
    private CircularImpulse[] createPulseEffects(int colorRes, int pulseDuration) {
        CircularImpulse[] circularImpulses = new CircularImpulse[4];
        for (int i = 0; i < circularImpulses.length; i++) {
            // Alternate between different pulse views with the modulus operation
            ImageView imgPulse = this.imgPulse[i % this.imgPulse.length];
            CircularImpulse pulse = CircularImpulse.create(imgPulse);
            pulse.withDuration(pulseDuration);
            pulse.setColor(colorRes);
            pulse.setEndRatio(0.2f);
            circularImpulses[i] = pulse;
        }
        return circularImpulses;
    }

    /**
     * Two-color oval with radius half the view height and offsets 0 and 0.5; setPlayerState later
     * animates the last color slot.
     */
    private ImpulseDrawable createResultGradient(int colorRes) {
        int[] colors = {Color.TRANSPARENT, colorRes};
        ImpulseDrawable resultGradient = new ImpulseDrawable(
            ImpulseDrawable.Orientation.LEFT_RIGHT, colors);
        resultGradient.setShape(GradientDrawable.OVAL);
        int radius = getHeight() / 2;
        resultGradient.setSize((float) radius);
        resultGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        resultGradient.setOffsets(new float[]{0, 0.5f});
        return resultGradient;
    }

    /**
     * Text color follows the player state color, with a transparent background and no elevation.
     */
    private CountDownView.Params createResultParams() {
        int textBgColor = Color.TRANSPARENT;
        int textColor = playerStateView.getStateColor();
        return createCircleParams(textColor, textBgColor, 0);
    }

    private CountDownView.Params createTimeUpParams() {
        return createToastParams(voted ? resultPending : timeIsUp, colorPastelPurple, Color.WHITE);
    }

    /**
     * Full view width and half view height with corners of half that height, giving a pill; the
     * bottom inset equals the elevation.
     */
    private CountDownView.Params createToastParams(String text, int textColor, int textBgColor) {
        return new CountDownView.ParamsBuilder(textColor, textBgColor)
            .setHeight(getToastHeight())
            .setWidth(getToastWidth())
            .setContentInset(new Rect(0, 0, 0, countDownElevation))
            .setElevationPx(countDownElevation)
            .setCornerRadius(getToastCornerRadius())
            .setRotation(359.9f)
            .setText(text)
            .setTextStyle(Typeface.BOLD)
            .createParams();
    }

    /**
     * Driven by the ring animator in startCountDown, so hand and gradient alpha rise from 0 to 1
     * together.
     */
    private void fadeInCountDown(float timeFraction) {
        imgWatchHand.setAlpha(timeFraction);
        imgBgGradient.setAlpha(timeFraction);
    }

    /**
     * Visible targets animate alpha from 0 to 1, any other target from 1 to 0; the listener from
     * getAnimatorListenerAdapter applies the target visibility at start or end.
     */
    private void fadeView(View view, int targetVisibility, long duration) {

        float fromAlpha;
        float toAlpha;
        if (targetVisibility == View.VISIBLE) {
            fromAlpha = 0;
            toAlpha = 1f;
        } else {
            fromAlpha = 1f;
            toAlpha = 0f;
        }
        AnimatorListenerAdapter listener = getAnimatorListenerAdapter(view, targetVisibility);
        view.setAlpha(fromAlpha);
        view.setVisibility(targetVisibility);
        view.animate()
            .alpha(toAlpha)
            .setListener(listener)
            .setDuration(duration)
            .start();
    }

    /**
     * Showing sets VISIBLE when the animation starts; any other target ends as INVISIBLE when the
     * animation ends, whatever value was passed.
     */
    private AnimatorListenerAdapter getAnimatorListenerAdapter(
        View view, int targetVisibility) {
        if (targetVisibility == View.VISIBLE) {
            return new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    view.setVisibility(View.VISIBLE);
                }
            };
        } else {
            return new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.INVISIBLE);
                }
            };
        }
    }

    private int getCircleCornerRadius() {
        return getCircleSize() / 2;
    }

    /**
     * The circle's diameter is the full view height, so its size depends on a completed layout.
     */
    private int getCircleSize() {
        return getHeight();
    }

    private int getToastCornerRadius() {
        return getToastHeight() / 2;
    }

    /**
     * Toasts take half the view height, e.g. 150 px in a 300 px view.
     */
    private int getToastHeight() {
        return getHeight() / 2;
    }

    private int getToastWidth() {
        return getWidth();
    }

    /**
     * Colors must load before the gradient and hand are tinted, and pulses before the loading
     * animation is built. initLayout only registers a listener, so the first countdown morph waits
     * for the first layout pass.
     */
    private void init(Context context) {
        inflate(context, R.layout.question_state, this);
        imgBgGradient = findViewById(R.id.imgBgGradient);
        imgWatchHand = findViewById(R.id.imgWatchHand);
        imgPulse[0] = findViewById(R.id.imgPulse1);
        imgPulse[1] = findViewById(R.id.imgPulse2);
        countDownView = findViewById(R.id.countDownView);
        playerStateView = findViewById(R.id.playerStateView);

        countDownElevation =
            (int) (DEFAULT_ELEVATION_DP * getResources().getDisplayMetrics().density);
        initLayout();
        initColors();
        initStrings();

        ImpulseDrawable imgBgRingGradient = createCountDownGradient();
        imgBgGradient.setImageDrawable(imgBgRingGradient);

        // Casts the hand's drawable from the layout to a GradientDrawable so its color can change
        // each frame.
        GradientDrawable watchHandDrawable = ((GradientDrawable) imgWatchHand.getDrawable());
        watchHandDrawable.setColor(colorNeonGreen);

        // Red pulses last 1500 ms for the countdown; yellow pulses last 2000 ms for the loading
        // result.
        redPulses = createPulseEffects(R.color.cd_impulse_red, 1500);
        CircularImpulse[] loadingPulse = createPulseEffects(R.color.pastelYellow, 2000);
        loadingAnim = new LoadingAnimation(loadingPulse);

        state = SHOW_COUNT_DOWN;
        countDownAnimation = createCountDownAnim();
    }

    private void initColors() {
        colorNeonGreen = loadColorFromRes(R.color.neonGreen);
        colorNeonRed = loadColorFromRes(R.color.neonRed);
        colorPastelPurple = loadColorFromRes(R.color.pastelPurple);
        colorPastelRed = loadColorFromRes(R.color.pastelRed);
    }

    /**
     * The hand's circle radius is half the view height minus half the hand height, e.g. 150 - 10 =
     * 140 for a 300 px view and 20 px hand, so it orbits just inside the edge. The first pass
     * morphs to countdown params and records padding. Later passes act only when the radius moves
     * by more than 1 px. Updates are posted so they run after the current layout callback.
     */
    private void initLayout() {
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            LayoutParams layoutParams = (LayoutParams) imgWatchHand.getLayoutParams();
            int verticalBias = (v.getHeight() / 2) - (imgWatchHand.getHeight() / 2);

            if (!initialized) {
                layoutParams.circleRadius = verticalBias;
                imgWatchHand.post(() -> imgWatchHand.setLayoutParams(layoutParams));
                CountDownView.Params params = createCountDownParams();
                countDownView.post(() -> countDownView.morph(params));
                initPlayerStateViewPadding();
                resizePlayerStateViewPadding();
                initialized = true;
            } else if (Math.abs(layoutParams.circleRadius - verticalBias) > 1) {
                layoutParams.circleRadius = verticalBias;
                imgWatchHand.post(() -> imgWatchHand.setLayoutParams(layoutParams));
                resizeView(countDownView.getParams());
                resizePlayerStateViewPadding();
            }
        });
    }

    /**
     * Recorded once on the first layout, so later resizes add the hand height to the original
     * padding instead of stacking it.
     */
    private void initPlayerStateViewPadding() {
        defaultPlayerStatePadding.left = playerStateView.getPaddingLeft();
        defaultPlayerStatePadding.top = playerStateView.getPaddingTop();
        defaultPlayerStatePadding.right = playerStateView.getPaddingRight();
        defaultPlayerStatePadding.bottom = playerStateView.getPaddingBottom();
    }

    private void initStrings() {
        eliminated = getResources().getString(R.string.eliminated);
        timeIsUp = getResources().getString(R.string.time_is_up);
        resultPending = getResources().getString(R.string.waiting_for_result);
        error = getResources().getString(R.string.error_submit_vote);
    }

    private int loadColorFromRes(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private void notifyStateListener(int state) {
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }

    /**
     * E.g. play time 7250 gives second 1, so redPulses[1] plays and is set to null, which makes
     * later frames in that second skip it.
     */
    private void playCountDownPulse(long playTime) {
        if (playTime >= PULSE_START_TIME_MS && playTime < 10000) {
            int second = (int) ((playTime - PULSE_START_TIME_MS) / ONE_SECOND_IN_MS);
            if (second < redPulses.length && redPulses[second] != null) {
                redPulses[second].play();
                redPulses[second] = null;
            }
        }
    }

    /**
     * Runs 2000 ms after the countdown ends and passes the pending player to sound.fade if it is
     * not already playing; any exception from the player is logged rather than thrown.
     */
    private void playPendingSound() {
        handler.postDelayed(
            () -> {
                if (!muteSounds && sound != null) {
                    MediaPlayer pendingPlayer = sound.getPendingPlayer();
                    try {
                        if (!pendingPlayer.isPlaying()) {
                            sound.fade(sound.getPendingPlayer(), true);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            },
            2000);
    }

    /**
     * E.g. play time 8400 gives second 1; the flag stops a second click on later frames of that
     * second.
     */
    private void playTickSound(long playTime) {
        if (playTime >= TICK_SOUND_START_TIME_MS && playTime < 10000) {
            int second = (int) ((playTime - TICK_SOUND_START_TIME_MS) / ONE_SECOND_IN_MS);
            //noinspection ConstantConditions
            if (second < tickSoundPlayed.length && !tickSoundPlayed[second]) {
                if (!muteSounds && sound != null) sound.playRoundClickSound();
                tickSoundPlayed[second] = true;
            }
        }
    }

    /**
     * Posted so the padding change runs after the current layout callback.
     */
    private void resizePlayerStateViewPadding() {
        // Extend the default padding on every side by the watch hand height.
        int watchHandHeight = imgWatchHand.getHeight();
        int leftPadding = defaultPlayerStatePadding.left + watchHandHeight;
        int topPadding = defaultPlayerStatePadding.top + watchHandHeight;
        int rightPadding = defaultPlayerStatePadding.right + watchHandHeight;
        int bottomPadding = defaultPlayerStatePadding.bottom + watchHandHeight;
        playerStateView
            .post(() -> playerStateView
                .setPadding(leftPadding, topPadding, rightPadding, bottomPadding));
    }

    /**
     * Rebuilds params for the current state from the new size. A null param set means no morph has
     * happened yet, so countdown params are used; the morph is posted to run after layout.
     */
    private void resizeView(CountDownView.Params params) {
        if (params == null) {
            // countDownView didn't have any previous state
            params = createCountDownParams();
        } else {
            CountDownView.Params finalParams = params;
            switch (state) {
                case SHOW_COUNT_DOWN:
                    finalParams = createCountDownParams();
                    break;
                case SHOW_TIME_IS_UP:
                    finalParams = createTimeUpParams();
                    break;
                case SHOW_ELIMINATED:
                    finalParams = createEliminatedParams();
                    break;
                case SHOW_RESULT:
                    finalParams = createResultParams();
                    break;
                case SHOW_ERROR:
                    finalParams = createErrorParams();
                    break;
            }
            params = finalParams;
        }

        CountDownView.Params finalParams = params;
        countDownView.post(() -> countDownView.morph(finalParams, true));
    }

    /**
     * Zero is View.VISIBLE, so showing the countdown views takes 600 ms and hiding them 150 ms.
     */
    private void setCountDownVisibility(int targetVisibility) {
        long duration;
        if (targetVisibility == 0) {
            duration = 600;
        } else {
            duration = 150;
        }

        // Fade out/in countdown views
        fadeView(imgBgGradient, targetVisibility, duration);
        fadeView(imgWatchHand, targetVisibility, duration);
        for (int i = 0; i < imgPulse.length; i++) {
            fadeView(imgPulse[i], targetVisibility, duration);
        }
    }

    /**
     * The ring views fade back in only when countDownView accepts the morph, which also decides
     * the caller's transition.
     */
    private boolean showCountDown() {
        CountDownView.Params params = createCountDownParams();
        if (countDownView.morphWithAnimation(params)) {
            setCountDownVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    private boolean showEliminatedToast() {
        return showEliminatedToast(false);
    }

    private boolean showEliminatedToast(boolean fullAnimation) {
        return showToast(createEliminatedParams(), fullAnimation);
    }

    private boolean showErrorToast() {
        return showToast(createErrorParams(), true);
    }

    /**
     * Color is read before a possible change to loading, so the gradient starts from the previous
     * state color at alpha 100. A loading player gets the pulses; any other state stops them.
     */
    private void showResult() {
        int oldState = playerStateView.getState();
        int oldColor = playerStateView.getStateColor();
        // -1 is replaced by loading before the result is shown; loading gets the pulses.
        if (oldState == -1) {
            playerStateView.setState(PlayerStateView.PLAYER_STATE_LOADING);
        }

        if (playerStateView.getState() == PlayerStateView.PLAYER_STATE_LOADING) {
            startLoadingPulseAnimation();
        } else {
            stopLoadingPulseAnimation();
        }

        CountDownView.Params params = createResultParams();
        countDownView.morphWithAnimation(params, true);

        ImpulseDrawable imgBgRingGradient = createResultGradient(
            ChatStyles.withAlpha(oldColor, 100));
        imgBgGradient.setImageDrawable(imgBgRingGradient);

        fadeView(imgBgGradient, VISIBLE, 600);
        fadeView(playerStateView, VISIBLE, 600);
    }

    private boolean showTimeUpToast(boolean fullAnimation) {
        return showToast(createTimeUpParams(), fullAnimation);
    }

    /**
     * Countdown views fade out only when the morph is accepted, and the result becomes the
     * caller's transition outcome.
     */
    private boolean showToast(CountDownView.Params params, boolean fullAnimation) {
        if (countDownView.morphWithAnimation(params, fullAnimation)) {
            // Fade out the watch hand, background and pulses views
            setCountDownVisibility(INVISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Fades both pulse images in, then plays the first loading pulse at once; later ones repeat
     * from LoadingAnimation.
     */
    private void startLoadingPulseAnimation() {
        if (loadingAnim != null) {
            for (int i = 0; i < imgPulse.length; i++) {
                fadeView(imgPulse[i], VISIBLE, 300);
            }
            loadingAnim.run();
        }
    }

    /**
     * Removes the next scheduled pulse before fading the pulse images out.
     */
    private void stopLoadingPulseAnimation() {
        if (loadingAnim != null) {
            loadingAnim.cancel();
            for (int i = 0; i < imgPulse.length; i++) {
                fadeView(imgPulse[i], INVISIBLE, 300);
            }
        }
    }

    /**
     * Before 0.5 the offsets are {0, t, t, t}, e.g. {0, 0.3, 0.3, 0.3}. From 0.5 the second offset
     * runs backwards: at 0.75 the interpolator gives about 0.854, so the offset is 1 - 0.854 -
     * 0.02, about 0.126. Colors are read from the drawable, edited and written back each frame.
     */
    private void updateBgGradient(float timeFraction) {
        ImpulseDrawable imgBgDrawable = (ImpulseDrawable) imgBgGradient.getDrawable();
        int[] bgGradientColors = imgBgDrawable.getColors();
        if (bgGradientColors == null) {
            return;
        }

        float adjustedTimeFraction = timeFraction;
        if (timeFraction >= TIME_FRACTION_GREEN) {
            float interpolatedTimeFraction = bgGradientInterpolator.getInterpolation(timeFraction);
            if (interpolatedTimeFraction <= timeFraction) {
                interpolatedTimeFraction = 1f - timeFraction;
            } else {
                interpolatedTimeFraction = 1f - interpolatedTimeFraction;
            }
            adjustedTimeFraction = REVERSE_GRADIENT_OFFSET + interpolatedTimeFraction;

            // Keeps the alpha left by the fade branch, about 76 at 0.85, and blends green to red
            // across the last 15 percent; e.g. 0.925 gives fraction 0.5, halfway.
            if (timeFraction >= 0.85f) {
                // merge colors
                int alpha = Color.alpha(bgGradientColors[1]);
                float mergeColorFraction = (timeFraction - 0.85f) / 0.15f;
                bgGradientColors[1] = (int) argbEvaluator.evaluate(
                    mergeColorFraction,
                    ChatStyles.withAlpha(colorNeonGreen, alpha),
                    ChatStyles.withAlpha(colorNeonRed, alpha));
            } else {
                // fade out green
                float alphaFraction = 1f - (timeFraction - TIME_FRACTION_GREEN) / (TIME_FRACTION_RED - TIME_FRACTION_GREEN);
                bgGradientColors[1] = ChatStyles.withAlpha(bgGradientColors[1], (int) (255f * alphaFraction));
            }
            imgBgDrawable.setColors(bgGradientColors);
        }

        float[] bgGradientOffsets = {0, adjustedTimeFraction, timeFraction, timeFraction};
        // Make sure the number of colors matches the number of offsets.
        if (bgGradientColors.length == bgGradientOffsets.length) {
            imgBgDrawable.setOffsets(bgGradientOffsets);
        }
    }

    /**
     * Remaining seconds are 10 minus whole elapsed seconds, e.g. 3400 ms gives 7; text changes
     * only for 1 to 9, so the first second and the end leave it unchanged. It updates only while
     * the countdown state is shown.
     */
    private void updateCountDown(long playTime) {
        if (state == SHOW_COUNT_DOWN) {
            int remainingSecs = 10 - (int) (playTime / ONE_SECOND_IN_MS);
            if (remainingSecs > 0 && remainingSecs < 10) {
                String countDownText = getResources().getString(R.string.seconds, remainingSecs);
                countDownView.setText(countDownText);
            }
        }
    }

    /**
     * The angle covers 0 to 359 degrees, so the hand never quite returns to its start. Between 0.4
     * and 0.6 the color blends green to red, e.g. 0.5 is halfway; past 0.6 it is set to red once.
     */
    private void updateWatchHand(float timeFraction) {
        LayoutParams layoutParams = (LayoutParams) imgWatchHand.getLayoutParams();

        // Rotate the watch hand around the centre once over the whole countdown.
        layoutParams.circleAngle = (359f) * timeFraction;
        imgWatchHand.setLayoutParams(layoutParams);

        if (timeFraction > 0.4f && timeFraction < 0.6f) {
            GradientDrawable watchHandDrawable = ((GradientDrawable) imgWatchHand.getDrawable());
            int watchHandColor = (int) argbEvaluator.evaluate(
                (timeFraction - 0.4f) / 0.2f, colorNeonGreen, colorNeonRed);
            watchHandDrawable.setColor(watchHandColor);
        } else if (timeFraction >= 0.6f && !isWatchHandRed) {
            GradientDrawable watchHandDrawable = ((GradientDrawable) imgWatchHand.getDrawable());
            watchHandDrawable.setColor(colorNeonRed);
            isWatchHandRed = true;
        }
    }

    /**
     * Cancelling triggers the end listener, so the pending sound and the time-is-up transition
     * still follow.
     */
    public void cancelCountDown() {
        if (isCountDownRunning()) {
            countDownAnimation.cancel();
        }
    }

    /**
     * Listeners are removed before cancelling so the end listener cannot start a time-is-up
     * transition. LoadingAnimation posts to its own handler and is cancelled separately; clearing
     * the shared handler drops posted transitions and the pending sound.
     */
    public void destroy() {
        if (countDownAnimation != null) {
            countDownAnimation.removeAllListeners();
            if (countDownAnimation.isRunning()) {
                countDownAnimation.cancel();
            }
            countDownAnimation = null;
        }
        if (loadingAnim != null) {
            loadingAnim.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        sound = null;
    }

    /**
     * Skips the fade when the view is already nearly transparent.
     */
    public void fadeOut() {
        float alpha = getAlpha();
        if (alpha > 0.1f) {
            animate().alpha(0).setDuration(600).start();
        }
    }

    /**
     * Returns -1 when the countdown is not running or has been destroyed.
     */
    public long getCountDownPlayTime() {
        if (isCountDownRunning()) {
            return countDownAnimation.getCurrentPlayTime();
        }
        return -1;
    }

    public boolean isCountDownRunning() {
        return countDownAnimation != null && countDownAnimation.isRunning();
    }

    public void muteSounds(boolean mute) {
        muteSounds = mute;
    }

    /**
     * Seeks the countdown; countDownAnimation must still exist, so this must not be called after
     * destroy.
     */
    public void setCountDownPlayTime(long playTime) {
        countDownAnimation.setCurrentPlayTime(playTime);
    }

    /**
     * While the result is shown, a changed player state re-morphs the circle and animates the
     * gradient color. Otherwise the player state is set first, so showResult can read it, and the
     * result transition is requested, which current states such as SHOW_RESULT may refuse.
     */
    public void setPlayerState(int newState) {
        if (state == SHOW_RESULT) {
            if (newState != PlayerStateView.PLAYER_STATE_LOADING) {
                stopLoadingPulseAnimation();
            }

            int oldState = playerStateView.getState();
            if (oldState != newState) {
                int oldColor = playerStateView.getStateColor();
                playerStateView.setState(newState);
                int newColor = playerStateView.getStateColor();

                CountDownView.Params params = createResultParams();
                countDownView.morphWithAnimation(params, true);

                // Animate the color transition of the background gradient
                oldColor = ChatStyles.withAlpha(oldColor, 100);
                newColor = ChatStyles.withAlpha(newColor, 100);
                // ofInt with ArgbEvaluator interpolates each color channel separately instead of
                // the packed int.
                ValueAnimator gradientAnim = ValueAnimator.ofInt(oldColor, newColor);
                gradientAnim.addUpdateListener(animation -> {
                    int animatedColor = (int) animation.getAnimatedValue();
                    ImpulseDrawable imgBgDrawable = (ImpulseDrawable) imgBgGradient.getDrawable();
                    int[] bgGradientColors = imgBgDrawable.getColors();
                    if (bgGradientColors == null) {
                        return;
                    }
                    // Replaces only the last color, the outer ring color of the result gradient.
                    bgGradientColors[bgGradientColors.length - 1] = animatedColor;
                    imgBgDrawable.setColors(bgGradientColors);
                });
                gradientAnim.setDuration(600);
                gradientAnim.setEvaluator(argbEvaluator);
                gradientAnim.start();
            }
        } else {
            playerStateView.setState(newState);
            attemptStateTransition(SHOW_RESULT);
        }
    }

    public void setQuestionStateListener(QuestionStateListener listener) {
        stateListener = listener;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    /**
     * On acceptance the countdown is requested after 1800 ms; that request succeeds only if the
     * state is still eliminated or an error and the morph is accepted.
     */
    public void showEliminated() {
        if (attemptStateTransition(SHOW_ELIMINATED)) {
            handler.postDelayed(
                () -> attemptStateTransition(SHOW_COUNT_DOWN), 1800);
        }
    }

    /**
     * Captured before the error overwrites state, so the posted retry restores the state held when
     * the error arrived.
     */
    public void showError() {
        @State int retryState = this.state;
        if (attemptStateTransition(SHOW_ERROR)) {
            // Return to the previous state after some time
            handler.postDelayed(() -> attemptStateTransition(retryState), 1800);
        }
    }

    /**
     * Called from the countdown's end listener, so it also runs after a cancel.
     */
    public void showTimeIsUp() {
        if (attemptStateTransition(SHOW_TIME_IS_UP)) {
            // Show result after some time
            handler.postDelayed(() -> attemptStateTransition(SHOW_RESULT), 1800);
        }
    }

    public void startCountDown(SoundManager sound, Animator.AnimatorListener listener) {
        startCountDown(0, sound, listener);
    }

    /**
     * Each call adds the listener to the same animator, so repeated calls accumulate listeners.
     * The ring fade is delayed by delay plus 1000 ms unless the remaining countdown is no longer
     * than that or than the ring's default 300 ms; for a fresh start with delay 0 the remaining
     * 10000 ms gives a 1000 ms delay.
     */
    public void startCountDown(
        long delay, SoundManager sound, Animator.AnimatorListener listener) {

        this.sound = sound;
        countDownAnimation.addListener(listener);

        // countdown
        countDownAnimation.setStartDelay(delay);
        countDownAnimation.start();

        long comboAnimRemainingTime = countDownAnimation.getDuration() -
            countDownAnimation.getCurrentPlayTime();

        long maxAlarmStartTime = delay + ONE_SECOND_IN_MS;

        ValueAnimator ringAnim = ValueAnimator.ofFloat(0, 1);
        ringAnim.addUpdateListener(animation -> fadeInCountDown((float) animation.getAnimatedValue()));
        ringAnim.setStartDelay(
            comboAnimRemainingTime <= ringAnim.getDuration() || comboAnimRemainingTime <= maxAlarmStartTime ?
            comboAnimRemainingTime : maxAlarmStartTime);
        ringAnim.start();
    }

    /**
     * Plays one pulse per run and reposts itself every 3500 ms until cancel removes the pending
     * run; startLoadingPulseAnimation calls run directly, so the first pulse plays at once.
     */
    public class LoadingAnimation implements Runnable {

        public final Handler handler = new Handler();
        public CircularImpulse[] circularImpulses;
        /**
         * Grows on every run and is never reset; the modulus picks the next of the four pulses.
         */
        public int i = 0;

        public LoadingAnimation(CircularImpulse[] circularImpulses) {
            this.circularImpulses = circularImpulses;
        }

        public synchronized void cancel() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            CircularImpulse pulse = this.circularImpulses[
                i % this.circularImpulses.length];
            pulse.play();
            i++;

            // Play the next pulse every 3500 ms
            handler.postDelayed(this, 3500);
        }
    }

    /**
     * Called with the new state after every accepted transition.
     */
    public interface QuestionStateListener {

        void onStateChange(@State int state);
    }
}
