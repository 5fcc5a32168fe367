/*
 * Shows a player's status as one of three drawables, for loading, active or eliminated, chosen
 * from a state list keyed on custom state attributes. setState stores the new value and selects
 * the matching entry with setImageState. It also manages the loading loop: leaving loading stops
 * it, and entering loading posts the LoadingAnimation runnable, which restarts the loading vector
 * each time it ends while the state stays loading. On Lollipop and later the state list is
 * animated, with a transition vector for each ordered pair of states; older versions switch
 * drawables without a transition. getStateColor maps the same state to yellow, green or red.
 */
package show.tenten.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import show.tenten.R;
import timber.log.Timber;

public class PlayerStateView extends AppCompatImageView {
    public static final int PLAYER_STATE_LOADING    = 0;
    public static final int PLAYER_STATE_ACTIVE     = 1;
    public static final int PLAYER_STATE_ELIMINATED = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PLAYER_STATE_LOADING, PLAYER_STATE_ACTIVE, PLAYER_STATE_ELIMINATED})
    public @interface PlayerState {
    }

    /**
     * Single-attribute state sets passed to setImageState; each one selects one entry of the state
     * list.
     */
    public static final int[] LOADING_STATE_SET    = {R.attr.state_loading};
    public static final int[] ACTIVE_STATE_SET     = {R.attr.state_active};
    public static final int[] ELIMINATED_STATE_SET = {R.attr.state_eliminated};

    /**
     * Starts at -1 so the first setState call runs its switch even with PLAYER_STATE_LOADING;
     * until then the state list shows its wildcard loading entry.
     */
    public int state = -1;

    public int colorPastelYellow;
    public int colorPastelGreen;
    public int colorPastelRed;

    /**
     * Serves both as the wildcard state drawable and as the vector that LoadingAnimation starts
     * and stopLoadingAnimation stops.
     */
    public AnimatedVectorDrawableCompat vdLoading;
    /**
     * Created lazily with no explicit looper, so it binds to the thread that first enters loading;
     * setState therefore needs a thread with a looper, such as the main thread.
     */
    public Handler handler = null;
    public LoadingAnimation loadingAnimation = null;

    public PlayerStateView(Context context) {
        this(context, null);
    }

    public PlayerStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // create can return null; LoadingAnimation and stopLoadingAnimation both check for that
        // before use.
        vdLoading = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_loading);
        VectorDrawableCompat vdActive    = VectorDrawableCompat.create(getResources(), R.drawable.vd_player_state_active, null);
        VectorDrawableCompat vdEliminated= VectorDrawableCompat.create(getResources(), R.drawable.vd_player_state_eliminated, null);

        initColors();
        initStateList(context, vdActive, vdEliminated);
    }

    private void initColors() {
        Context context = this.getContext();

        colorPastelYellow = ContextCompat.getColor(context, R.color.pastelYellow);
        colorPastelGreen  = ContextCompat.getColor(context, R.color.pastelGreen);
        colorPastelRed    = ContextCompat.getColor(context, R.color.pastelRed);
    }

    private void initStateList(Context context, VectorDrawableCompat vdActive, VectorDrawableCompat vdEliminated) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimatedStateListDrawable stateListDrawable = new AnimatedStateListDrawable();
            stateListDrawable.addState(ACTIVE_STATE_SET, vdActive, R.attr.state_active);
            stateListDrawable.addState(ELIMINATED_STATE_SET, vdEliminated, R.attr.state_eliminated);
            // The wildcard comes last so it matches only when neither active nor eliminated is
            // set, which makes loading the fallback for the initial value and any other state.
            stateListDrawable.addState(StateSet.WILD_CARD, vdLoading, R.attr.state_loading);

            AnimatedVectorDrawableCompat a2l = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_active_to_loading);
            AnimatedVectorDrawableCompat l2a = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_loading_to_active);
            AnimatedVectorDrawableCompat e2l = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_eliminated_to_loading);
            AnimatedVectorDrawableCompat l2e = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_loading_to_eliminated);
            AnimatedVectorDrawableCompat a2e = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_active_to_eliminated);
            AnimatedVectorDrawableCompat e2a = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_ps_eliminated_to_active);

            // Transitions are added only when all six vectors loaded; if any is null none are
            // added, and state changes swap drawables without animation.
            if (a2l != null && l2a != null && e2l != null && l2e != null && a2e != null && e2a != null) {
                // Each transition links two of the ids given to addState; false means it is not
                // played backwards for the opposite change, which has its own vector.
                stateListDrawable.addTransition(R.attr.state_active, R.attr.state_loading, a2l, false);
                stateListDrawable.addTransition(R.attr.state_loading, R.attr.state_active, l2a, false);
                stateListDrawable.addTransition(R.attr.state_eliminated, R.attr.state_loading, e2l, false);
                stateListDrawable.addTransition(R.attr.state_loading, R.attr.state_eliminated, l2e, false);
                stateListDrawable.addTransition(R.attr.state_active, R.attr.state_eliminated, a2e, false);
                stateListDrawable.addTransition(R.attr.state_eliminated, R.attr.state_active, e2a, false);
            } else {
                Timber.e("Failed to add transitions! An Animatable drawable to use as transition is null!");
            }
            this.setImageDrawable(stateListDrawable);

        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(ACTIVE_STATE_SET, vdActive);
            stateListDrawable.addState(ELIMINATED_STATE_SET, vdEliminated);
            stateListDrawable.addState(StateSet.WILD_CARD, vdLoading);

            this.setImageDrawable(stateListDrawable);
        }
    }

    private boolean isActive() {
        return state == PLAYER_STATE_ACTIVE;
    }

    private boolean isEliminated() {
        return state == PLAYER_STATE_ELIMINATED;
    }

    private boolean isLoading() {
        return state == PLAYER_STATE_LOADING;
    }

    private void startLoadingAnimation() {
        // One handler and one runnable are reused, and a pending post is removed before posting
        // again, so at most one LoadingAnimation run is queued.
        if (handler != null && loadingAnimation != null) {
            handler.removeCallbacks(loadingAnimation);
        } else {
            if (handler == null) {
                handler = new Handler();
            }
            if (loadingAnimation == null) {
                loadingAnimation = new LoadingAnimation();
            }
        }

        handler.post(loadingAnimation);
    }

    private void stopLoadingAnimation() {
        if (handler != null && loadingAnimation != null) {
            handler.removeCallbacks(loadingAnimation);
        }

        // The end callback registered by LoadingAnimation stays attached; any restart it posts
        // runs after setState has stored the new state, and its isLoading check then ends the
        // loop.
        if (vdLoading != null) {
            vdLoading.stop();
        }

        // Ends any state-list transition still running, so the next image-state change starts from
        // a settled drawable.
        this.jumpDrawablesToCurrentState();
    }

    @PlayerStateView.PlayerState
    public int getState() {
        return state;
    }

    /**
     * The unset value -1 falls to the default branch and reads as yellow, like loading.
     */
    public int getStateColor() {
        int color;
        switch (state) {
            case PLAYER_STATE_ACTIVE:
                color = colorPastelGreen;
                break;
            case PLAYER_STATE_ELIMINATED:
                color = colorPastelRed;
                break;
            case PLAYER_STATE_LOADING:
            default:
                color = colorPastelYellow;
                break;
        }

        return color;
    }

    public void setState(@PlayerState int state) {
        // Repeating the current state does nothing, so a loading loop that is already running is
        // not restarted.
        if (this.state != state) {
            if (isLoading()) {
                stopLoadingAnimation();
            }

            this.state = state;
            this.refreshDrawableState();

            if (isLoading()) {
                // With merge false the image state is replaced by just this attribute, so the
                // state list moves from the old entry to the new one and plays the matching
                // transition where one was added.
                this.setImageState(LOADING_STATE_SET, false);
                startLoadingAnimation();
            } else if (isActive()) {
                this.setImageState(ACTIVE_STATE_SET, false);
            } else if (isEliminated()){
                this.setImageState(ELIMINATED_STATE_SET, false);
            }
        }
    }

    /**
     * Starts the loading animation and restarts it on each end through postOnAnimation. Each run
     * replaces any earlier end callback.
     */
    public class LoadingAnimation implements Runnable {
        private LoadingAnimation() {}

        @Override
        public void run() {
            // A queued run that fires after the state has left loading does nothing.
            if (isLoading() && vdLoading != null) {
                // Settles any transition into loading first, so the loading vector itself is the
                // shown drawable when it starts.
                jumpDrawablesToCurrentState();

                vdLoading.clearAnimationCallbacks();
                vdLoading.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);

                        // The restart waits for the next animation frame and checks the state
                        // again, so a switch made in the meantime ends the loop.
                        postOnAnimation(() -> {
                            if (isLoading()) {
                                vdLoading.start();
                            }
                        });
                    }
                });

                vdLoading.start();
            }
        }
    }
}
