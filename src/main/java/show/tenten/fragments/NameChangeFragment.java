/*
 * Lets the user choose a display name: each edit is length-checked, debounced and then claimed at
 * the repository on a background thread, and the outcome comes back through the view model's check
 * state. onViewCreated gets the activity-scoped view model, wires the input listeners and then
 * calls loadUser, which reads the stored user once and starts the check-state observer. That
 * observer drives the progress icon, the description text and the performance trace. lastEditText,
 * savedName and ignoreChanges are shared between the main thread and background checks; checks run
 * one at a time on the fragment's monitor and drop results whose name no longer matches the latest
 * text.
 */
package show.tenten.fragments;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.TutorialActivity;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.result.Result;
import app.ui.fragments.BaseFragment;
import app.helpers.AnalyticsTracker;
import app.helpers.Capabilities;
import app.helpers.KeyboardUtils;
import app.sound.SoundManager;
import app.text.animate.TextEffect;
import app.text.animate.TextEffects;
import app.game.CodeCheckViewModel;
import app.game.CodeCheckViewModel.CheckState;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;

import timber.log.Timber;

public class NameChangeFragment extends BaseFragment {

    /**
     * Image states for the check-progress drawable. Each array turns exactly one of correct,
     * progress and failed on and negates the other two, so idle and checking both show the
     * progress state.
     */
    public static final int[] STATE_CORRECT = { R.attr.state_correct, -R.attr.state_progress, -R.attr.state_failed };
    public static final int[] STATE_IDLE = { -R.attr.state_correct, R.attr.state_progress, -R.attr.state_failed };
    public static final int[] STATE_FAILED = { -R.attr.state_correct, -R.attr.state_progress, R.attr.state_failed };


    /**
     * Started each time the state becomes CHECKING and stopped on each result, with a counter
     * named after the outcome.
     */
    public Trace trace = FirebasePerformance.getInstance().newTrace("trace_name_change");


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_name_registration;
    }

    public static NameChangeFragment newInstance() {
        return new NameChangeFragment();
    }


    /**
     * Filled in by the view binding class and set to null again on unbind.
     */
    public ProgressBar progressbar;
    public EditText editText;
    public TextView txtDesc;
    public ImageView progress;

    /**
     * The looping drawable that is currently animating, kept so cancelPending can stop it.
     */
    public Animatable progressAnimation = null;

    public CodeCheckViewModel nameViewModel;
    /**
     * The last check state handled by the state observer.
     */
    public CodeCheckViewModel.CheckState nameState;
    /**
     * Created in setupInput from txtDesc; until then setDescription does nothing.
     */
    public TextEffect typewriter;

    /**
     * The display name the user currently holds.
     */
    public String savedName;


    /**
     * Latest text from the watcher, written on the main thread and read by background checks in
     * isNameStale.
     */
    public String lastEditText;
    /**
     * Cancelled on every keystroke; a cancelled Timer cannot take new tasks, so scheduleNameCheck
     * creates a new one for each delayed check.
     */
    public Timer debounceTimer = new Timer();
    /**
     * Holds the delayed start of the custom progress animation; null until
     * scheduleProgressAnimation first runs.
     */
    public Timer animationTimer = null;


    @Inject
    public FirestoreRepository repository;
    @Inject
    public SoundManager soundManager;
    @Inject
    public AppExecutors executors;
    @Inject
    public ViewModelProvider.Factory viewModelFactory4;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity the view model cannot be fetched, so setup stops here.
        if (getActivity() == null) return;

        // Scoped to the activity, so the check state and the sections are shared with the host;
        // the done action switches sections through it.
        nameViewModel =
                ViewModelProviders.of(this.getActivity(), viewModelFactory4).get(CodeCheckViewModel.class);

        // Must run before loadUser: the watcher has to be attached before loadUser writes the
        // stored name, and the typewriter has to exist before the observer sets descriptions.
        setupInput();

        loadUser();
    }


    /**
     * Tints the default progress bar, or hides it when the custom progress animation is used.
     */
    public final void tintProgress() {
        // The platform bar is tinted only when the custom animated icon is not used; otherwise the
        // bar is hidden and the icon shows progress instead.
        if (!Capabilities.usesCustomProgressAnimation()) {
            Drawable originalDrawable = progressbar.getIndeterminateDrawable();
            Drawable wrapDrawable = DrawableCompat.wrap(originalDrawable);
            int color = ContextCompat.getColor(progressbar.getContext(), R.color.colorAccentSecond);
            DrawableCompat.setTint(wrapDrawable, color);
            progressbar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        } else {
            setProgressVisible(false);
        }
    }


    public final void setupInput() {
        tintProgress();


        // Reveals description text one character at a time.
        typewriter = TextEffect.create(txtDesc);
        typewriter.setGranularity(TextEffects.EffectType.CHARACTER);

        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Records the text before scheduling, so a check that is already running sees
                    // its name as stale.
                    lastEditText = s.toString();
                    scheduleNameCheck(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            KeyboardUtils.setOnDoneListener(editText, new KeyboardUtils.OnEditorActionCallback() {
                @Override
                public void onAction() {
                    // Done only moves on to FINISHED when the current state is CORRECT; in any
                    // other state the key press is ignored.
                    if (nameViewModel != null)
                        if (nameViewModel.getCheckState() != null)
                            if (nameViewModel.getCheckState().getValue() != null)
                                if (nameViewModel.getCheckState().getValue() == CheckState.CORRECT) {
                                    nameViewModel.getSections().setValue(CodeCheckViewModel.Section.FINISHED);
                                }
                }
            });
        }
    }

    /**
     * Runs only when the custom animation is in use, the icon and the view model exist, and the
     * state is still CHECKING. A delayed call that arrives after the state has moved on does
     * nothing.
     */
    public final void startProgressAnimation() {
        if (!Capabilities.usesCustomProgressAnimation()) {
            return;
        }

        if (progress == null)
            return;

        if (nameViewModel == null)
            return;

        if (nameViewModel.getCheckState().getValue() != CheckState.CHECKING)
            return;

        // Ends any running state transition at once, so getCurrent returns the drawable for the
        // progress state that was just set.
        progress.jumpDrawablesToCurrentState();

        // The cast relies on updateProgressState having installed asl_check_progress.
        AnimatedStateListDrawable drawable = (AnimatedStateListDrawable) progress.getDrawable();

        // The platform drawable is used when animation callbacks are supported. The compat
        // drawable takes the other branch, and any other drawable is not animated.
        if (drawable.getCurrent() instanceof AnimatedVectorDrawable
                && Capabilities.supportsAnimationCallbacks()) {

            progressAnimation = (AnimatedVectorDrawable) drawable.getCurrent();
            ((AnimatedVectorDrawable) progressAnimation).registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    // restart right away so the animation loops
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // progressAnimation is read when the runnable fires, so whichever
                            // drawable is current at that moment is restarted.
                            progressAnimation.start();
                        }
                    }, 1);
                }
            });
            progressAnimation.start();
        } else if (drawable.getCurrent() instanceof AnimatedVectorDrawableCompat) {
            progressAnimation = (AnimatedVectorDrawableCompat) drawable.getCurrent();
            AnimatedVectorDrawableCompat.registerAnimationCallback(
                    (Drawable) progressAnimation, new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressAnimation.start();
                                }
                            }, 1);
                        }
                    });
            progressAnimation.start();
        }
    }

    /**
     * Called by the check-state observer before nameState is updated, so nameState still holds the
     * previous state here. Stops any pending or running animation, installs a fresh
     * asl_check_progress drawable and sets its image state.
     */
    public void updateProgressState(CheckState state) {
        if (progress == null)
            return;
        if (getActivity() == null)
            return;

        Timber.d("Process animation updateProgressState to: %s", state);

        cancelPending();

        progress.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.asl_check_progress));

        switch (state) {
            case NOT_READY:
            case CHECKING:
                progress.setImageState(STATE_IDLE, false);
                // Coming from CHECKING, NOT_READY or IDLE, the animation starts now. Coming from
                // CORRECT, NOT_CORRECT, FAILED or no earlier state (null), it starts 800 ms later.
                // For example, CORRECT to CHECKING schedules the start, while IDLE to CHECKING
                // starts at once.
                if (nameState == CheckState.CHECKING
                        || nameState == CheckState.NOT_READY
                        || nameState == CheckState.IDLE) {
                    startProgressAnimation();
                } else {
                    scheduleProgressAnimation();
                }
                break;
            case NOT_CORRECT:
            case FAILED:
                progress.setImageState(STATE_FAILED, false);
                break;
            case CORRECT:
                progress.setImageState(STATE_CORRECT, false);
                break;
            case IDLE:
                progress.setImageState(STATE_IDLE, false);
                break;
        }
    }


    /**
     * Discards a scheduled animation start, stops the looping drawable and jumps the icon to its
     * current state.
     */
    public final void cancelPending() {
        if (this.animationTimer != null) {
            this.animationTimer.cancel();
        }
        if (this.progressAnimation != null) {
            this.progressAnimation.stop();
        }
        if (this.progress != null) {
            this.progress.jumpDrawablesToCurrentState();
        }
    }


    /**
     * Waits 800 ms, then hops from the timer thread to the main thread. startProgressAnimation
     * checks the state again, so a start that is no longer needed has no effect.
     */
    public final void scheduleProgressAnimation() {
        if (!Capabilities.usesCustomProgressAnimation()) {
            return;
        }

        // Always a new Timer, because cancelPending may already have cancelled the previous one.
        animationTimer = new Timer();
        animationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                executors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        startProgressAnimation();
                    }
                });
            }
        }, 800);
    }

    /**
     * True until the stored user name has been handled; text changes are not checked meanwhile.
     */
    public boolean ignoreChanges = true;


    /**
     * If the user source is missing, it shows a toast, falls back to the tutorial, logs a failed
     * login event and returns before the check-state observer is attached.
     */
    public final void loadUser() {

        DocumentLiveData userSource = nameViewModel.getUserSource();
        if (userSource == null) {

            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, R.string.long_failed, Toast.LENGTH_LONG).show();
            }

            // Fall back to the normal tutorial
            TutorialActivity.startTutorial(getContext(), true);

            final Answers analytics = Answers.getInstance();
            LoginEvent event = new LoginEvent();
            event.putCustomAttribute("error", "name_change_user_invalid");
            event.putSuccess(false);

            analytics.logLogin(event);
            return;
        }


        // The observer removes itself on its first delivery, so only the first user result is
        // handled.
        userSource.observe(this, new Observer<Result<User>>() {

            @Override
            public void onChanged(Result<User> result) {
                userSource.removeObserver(this);
                if (!ignoreChanges) {
                    return;
                }


                if (result == null) {
                    Timber.e("Could not recive user object");
                } else if (!result.isSuccessful()) {
                    Timber.e(result.getError());
                } else {
                    User user = result.getValue();

                    // With no stored name, the field gets focus and the keyboard, and the code
                    // falls through to IDLE below.
                    if (user.getDisplayName() == null || user.getDisplayName().length() <= 0) {
                        editText.requestFocus();
                        KeyboardUtils.showKeyboard(editText);
                    } else {
                        savedName = user.getDisplayName();
                        // Do not overwrite text the user has already typed.
                        if (ignoreChanges && editText.getText().toString().length() == 0) {
                            // setText fires the watcher while ignoreChanges is still true, so no
                            // availability check is scheduled for the stored name.
                            editText.setText(user.getDisplayName());
                            editText.setSelection(editText.getText().length());
                            KeyboardUtils.hideKeyboard(editText);

                            // The stored name already belongs to the user, so it is marked CORRECT
                            // at once and done works without a check. The return skips the IDLE
                            // post below.
                            nameViewModel.getCheckState().setValue(CheckState.CORRECT);
                            ignoreChanges = false;
                            return;
                        }
                    }
                }

                // Reached when the result is null, the read failed, the stored name is empty, or
                // the user already typed text. After that, edits are checked.
                nameViewModel.getCheckState().postValue(CheckState.IDLE);
                ignoreChanges = false;
            }
        });

        // Skips null values and repeats of the last handled state. Progress is hidden and editing
        // is re-enabled first, so each case only sets what differs from that.
        nameViewModel.getCheckState().observe(this, checkState -> {

            if (checkState == null)
                return;

            if (ObjectsCompat.equals(nameState, checkState)) {
                return;
            }

            // Runs before nameState is assigned, so it compares the new state with the previous
            // one.
            updateProgressState(checkState);

            Timber.d("name state change from: " + nameState + " to " + checkState);
            nameState = checkState;

            hideProgress();
            editText.setEnabled(true);

            switch (checkState) {
                // Editing stays off until the view model leaves NOT_READY.
                case NOT_READY:
                    editText.setEnabled(false);
                    setDescription(null);
                    showProgress();
                    break;
                case CHECKING:
                    trace.start();
                    showProgress();
                    setDescription(null);
                    break;
                case NOT_CORRECT:
                    AnalyticsTracker.getInstance().logOnboarding("name_change_not_correct");
                    trace.incrementMetric("not_correct", 1);
                    trace.stop();
                    setDescription(getString(R.string.error_name_already_in_use));
                    break;
                case FAILED:
                    AnalyticsTracker.getInstance().logOnboarding("name_change_failed");
                    trace.incrementMetric("failed", 1);
                    trace.stop();
                    setDescription(getString(R.string.error_name_change));
                    break;
                case CORRECT:
                    AnalyticsTracker.getInstance().logOnboarding("name_change_correct");
                    setDescription(getString(R.string.username_is_available));
                    trace.incrementMetric("correct", 1);
                    trace.stop();
                    break;
                case IDLE:
                    setDescription(null);
                    break;
            }
        });
    }

    /**
     * With the custom animation, the bar is always GONE whatever the argument is.
     */
    public final void setProgressVisible(boolean visible) {
        if (Capabilities.usesCustomProgressAnimation()) {
            progressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void showProgress() {
        setProgressVisible(true);
    }

    /**
     * Unlike setProgressVisible(false), this sets INVISIBLE whatever the capability is.
     */
    public final void hideProgress() {
        progressbar.setVisibility(View.INVISIBLE);
    }


    /**
     * The name is stale when it differs from the latest typed text, including when no text has
     * been recorded yet (lastEditText null).
     */
    public final boolean isNameStale(String name) {
        if (name.equals(lastEditText) == false) {
            // The text changed meanwhile, so this check is outdated.
            Timber.d("asyncNameChange name has changed to: " + lastEditText + " instead of: " + name);
            return true;
        }
        return false;
    }


    /**
     * Runs on a background executor and tries to take the name at the repository.
     */
    public final void checkAvailability(String newDisplayName) {

        // Runs on a background thread, so state changes go through the posting setter postValue rather
        // than setValue.
        CheckState checkState = nameViewModel.getCheckState().getValue();

        // Only one claim runs at a time. A second check blocks here and then re-checks staleness.
        // Example: "anna" is being checked and the user types "annab"; that check waits, "anna"
        // finishes as stale and, on success, becomes savedName; then "annab" is claimed with
        // "anna" as the old name.
        synchronized (this) {
            checkState = CheckState.CHECKING;

            if (isNameStale(newDisplayName)) {
                return;
            }

            // CHECKING is posted only after the staleness check, so a superseded name never shows
            // progress.
            nameViewModel.getCheckState().postValue(checkState);

            Timber.d("asyncNameChange change username from: " + savedName + " to: " + newDisplayName);

            // A blocking call that passes the name the user currently holds as the one to replace.
            boolean success = repository.claimUsername(savedName, newDisplayName);

            if (isNameStale(newDisplayName)) {
                if (success)
                    // The user changed the text during the call: the name just taken is now the one to give up.
                    this.savedName = newDisplayName;
                return;
            }


            // Success makes the new name the held one, posts CORRECT and plays the sound;
            // otherwise the name is reported NOT_CORRECT.
            if (success) {
                this.savedName = newDisplayName;
                Timber.e("asyncNameChange changed displayName: " + newDisplayName
                        + " lastEditText: " + lastEditText);


                nameViewModel.getCheckState().postValue(CheckState.CORRECT);
                soundManager.playCheckSound();
            } else {

                Timber.e("asyncNameChange failed displayName: %s", newDisplayName);

                nameViewModel.getCheckState().postValue(CheckState.NOT_CORRECT);
            }
        }
    }

    /**
     * Each keystroke cancels the pending delayed check, even while changes are still ignored.
     */
    public final void scheduleNameCheck(String newDisplayName) {
        if (debounceTimer != null)
            debounceTimer.cancel();


        if (ignoreChanges)
            return;


        // Lengths from the minimum to the maximum, both inclusive, are checked. setValue notifies
        // the observer at once, which clears the description for IDLE, so the length message set
        // on the next line is what stays shown.
        if (newDisplayName == null
                || newDisplayName.length() < AppSettings.getUsernameMinLength()) {
            nameViewModel.getCheckState().setValue(CheckState.IDLE);
            setDescription(String.format(getString(R.string.minimum_character_name), AppSettings.getUsernameMinLength()));
        } else if (newDisplayName.length() > AppSettings.getUsernameMaxLength()) {
            nameViewModel.getCheckState().setValue(CheckState.IDLE);
            setDescription(String.format(getString(R.string.maximum_character_name), AppSettings.getUsernameMaxLength()));
        } else {
            // While a check is running, the new name is checked at once. checkAvailability then
            // waits on the monitor until the running check finishes.
            if (nameViewModel.getCheckState().getValue() == CheckState.CHECKING) {
                // A check is already running: check the new name right away.
                executors.background().execute(new Runnable() {
                    @Override
                    public void run() {
                        checkAvailability(newDisplayName);
                    }
                });
            } else {
                // Otherwise the check waits the configured delay in milliseconds, then runs on the
                // background executor unless another keystroke cancels it first.
                debounceTimer = new Timer();
                debounceTimer.schedule(new TimerTask() {
                    public void run() {
                        executors.background().execute(new Runnable() {
                            @Override
                            public void run() {
                                checkAvailability(newDisplayName);
                            }
                        });
                    }
                }, AppSettings.getNameChangeRequestDelay());
            }
        }
    }

    /**
     * Shows the description with the type effect.
     * @param description text to show, or null to clear it
     */
    public final void setDescription(String description) {
        // Before setupInput has created the typewriter, descriptions are dropped.
        if (typewriter != null)
            typewriter.setText(description);
    }
}
