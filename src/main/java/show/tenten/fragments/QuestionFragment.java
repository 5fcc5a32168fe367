/*
 * Runs the screen for one live quiz question: it keeps the latest game update, question, answers,
 * user and active state taken from activity-scoped view models, and redraws once all three of game
 * update, question and answers are present. On each redraw, the game update's metronome id picks a
 * state handler: 2 is QuestionState, 3 is CompletedState and 4 is ResultState. That handler is
 * swapped in by calling exit on the old one and enter on the new one, with the fragment passed in.
 * Around that, it plays the round and pending sounds, runs the ten second count down and the
 * staggered reveal transition, shows the correct answer, and offers an extra life or an
 * end-of-round dialog when the user is terminated. Setup order matters: onViewCreated gets the
 * view models, then wires the view listeners, and only then starts observing data.
 */
package show.tenten.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import androidx.transition.TransitionManager;

import app.settings.AppSettings;
import app.ui.transitions.ImageLevelTransition;
import app.ui.transitions.ScaleTransition;
import app.ui.transitions.TextRevealTransition;
import app.data.remote.FirestoreRepository;
import app.firestore.live.result.Result;
import app.helpers.AnalyticsTracker;
import app.helpers.AnimationHelper;
import app.sound.SoundManager;
import app.navigation.GameNavigator;
import app.ui.fragments.BaseFragment;
import app.fragments.states.CompletedState;
import app.fragments.states.QuestionStateHandler;
import app.fragments.states.QuestionState;
import app.fragments.states.ResultState;
import app.game.GameViewModel;
import app.game.ProfileViewModel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.api.AppEngineAPI;
import show.tenten.dialogs.TerminatedExtraLifeDialog;
import show.tenten.pojo.Answer;
import show.tenten.pojo.GameUpdate;
import show.tenten.pojo.Question;
import show.tenten.pojo.User;
import show.tenten.ui.widget.AnswerButton;
import show.tenten.ui.widget.AnswerGroup;
import show.tenten.ui.widget.PlayerStateView;
import show.tenten.ui.widget.QuestionStateView;

import timber.log.Timber;

/**
 * Fields are public, and the fragment itself is passed to each state handler's enter, exit,
 * update, pause and resume calls.
 */
public class QuestionFragment extends BaseFragment {

    /**
     * Iterated in createTransitionSet to give each button its own staggered fade, and made visible
     * again in resetQuestionViews.
     */
    public List<View> answerButtons;
    public AnswerGroup answerGroup;
    public ImageView background;
    @Inject
    public SoundManager soundManager;
    public TextView txtRound, txtQuestion;
    public ToggleButton extraLives;
    @Inject
    public AppEngineAPI appEngineApi;
    /**
     * Latest successful game update, which supplies the round, question id and metronome id; it
     * stays null until the first one arrives, which is why many methods check it first.
     */
    public GameUpdate gameUpdate;
    public Question currentQuestion;
    public List<Answer> answers;
    /**
     * Current state handler; null until the first setupTransition, and after that replaced only
     * through setTransition, so the old handler's exit always runs before the new one's enter.
     */
    public QuestionStateHandler transition;
    /**
     * Captured in initListeners before anything has faded the round text, so it can be faded back
     * to its layout alpha rather than to 1.
     */
    public float savedRoundAlpha;
    @Inject
    public FirestoreRepository repository;
    public ProfileViewModel profileViewModel;
    public GameViewModel gameViewModel;
    public User user;
    public QuestionStateView questionStateView;
    public List<View> viewStateTransition;
    /**
     * Set from the view model's active-state LiveData; it also picks the result sound and decides
     * whether revealResults changes the player state.
     */
    public boolean userActive; //true if user is alive
    /**
     * Set to true each time the user becomes active and cleared in showEndOfRoundDialog;
     * offerExtraLife only takes its redeem or dialog path while it is true.
     */
    public boolean extraLifeAvailable;
    /**
     * Stays at -1 until an active user answers wrong; rounds start at 0, so -1 never matches a
     * real round in isLastWrongRound.
     */
    public int lastWrongRound = -1;
    /**
     * Set once the question and answer LiveData are being observed, so later game updates skip
     * loadQuestionData; updateRoundUi also uses it to log when those observed sources have not
     * delivered yet.
     */
    public boolean observingQuestion = false;

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    /**
     * Stops both the round player and the pending player; it is a no-op when injection has not set
     * soundManager.
     */
    public void releaseSounds() {
        if (soundManager == null) return;
        soundManager.stopGameRoundSound();
        soundManager.stopPendingPlayer();
    }

    /**
     * Stops only the round sound; the pending player is left alone. It is used when round playback
     * completes or fails to start.
     */
    public final void stopSound() {
        if (soundManager == null) return;
        soundManager.stopGameRoundSound();
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so callbacks arrive only while it is
     * started and are removed when it is destroyed.
     */
    public final void observeViewModel() {
        profileViewModel.getUserResult().observe(this, result -> {

            // Failed or null results leave the previously loaded user in place.
            if (result != null && result.isSuccessful()) {
                user = result.getValue();
                updateExtraLivesState();//load extra life state/count
            }
        });

        gameViewModel.getGameUpdateLive().observe(this, result ->
                AppSettings.runInline(() -> {
                    if (result != null && result.isSuccessful()) {
                        gameUpdate = result.getValue();
                        // Only the first successful update starts loading question data.
                        // updateRoundUi still runs for every update and returns early until
                        // question and answers are loaded.
                        if (!observingQuestion) loadQuestionData(gameUpdate);
                        updateRoundUi();
                    }
                }));

        gameViewModel.getActiveStateLive().observe(this, isActive -> {
            Timber.d("getIsUserActive: %s", isActive);
            // A null active state is ignored, so userActive keeps its last value.
            if (isActive == null) return;
            userActive = isActive;
            // Becoming active again re-arms the extra life offer for the next termination.
            if (userActive) extraLifeAvailable = true;
            answerGroup.setAnswerButtonsEliminated(!userActive);
            // While a vote delay is pending, the extra lives button keeps its current enabled
            // state.
            if (!gameViewModel.isVoteDelayed()) {
                Timber.d("getIsUserActive: setExtraLivesEnabled: %s", userActive);
                extraLives.setEnabled(userActive);
            }

            updateExtraLivesState();//load extra life state/count
        });

        gameViewModel.getGameUpdateEvent().observe(this, update -> {
            // Events that arrive before any game update is stored are dropped, because the round
            // is needed below.
            if (gameUpdate == null || update == null) return;
            gameViewModel.resetVoteDelay();
            int round = gameUpdate.getRound();
            // Rounds are zero based: round 8, shown as "Round 9", still offers a life, while round
            // 9, shown as "Round 10", does not.
            boolean isAvailable = round < 9;
            offerExtraLife(isAvailable);

        });

        //In case the vote failed to submit, set vote button state to default state
        gameViewModel.getErrorLive().observe(this, hasError -> {
            if (hasError != null && hasError) {
                Toast.makeText(getContext(), R.string.error_failed_to_submit_vote_toast, Toast.LENGTH_LONG).show();
                questionStateView.showError();
                questionStateView.setVoted(false);
                answerGroup.clearCheck();
                // Resetting to false keeps the same error from being handled again when LiveData
                // redelivers its last value to a new observer.
                gameViewModel.getErrorLive().postValue(false);
                Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                        .putCustomAttribute("show_error_toast", "failed_to_submit_vote"));
            }
        });

        gameViewModel.getSubmitErrorLive().observe(this, integer -> {
            // Null and -1 mean there is no error; of the other codes, only 2 is handled here, and
            // the rest are ignored.
            if (integer == null || integer == -1) return;//no error

            if (integer == 2) {
                answerGroup.clearCheck();//clear ui state
                questionStateView.showError();
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                // The host activity is cast to GameActivity; if the user has not loaded yet, the
                // avatar from User.initUser() is used.
                new GameNavigator((GameActivity) activity)
                        .showTerminatedOnErrorDialog((user != null ? user : User.initUser()).getAvatarUri(), getString(R.string.error_vote_too_late));
                gameViewModel.getSubmitErrorLive().postValue(-1);//reset error value, after error is already handled
                Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                        .putCustomAttribute("show_error_dialog", "vote_too_late"));
            }
        });

    }

    /**
     * Pushes the current answers list into the answer group; it does nothing before the group
     * exists.
     */
    public void updateAnswers() {
        if (answerGroup != null)
            answerGroup.update(answers);
    }

    public final void updateExtraLivesState() {
        //Extra life is enabled if the user is still active or was eliminated in the current round
        boolean enabled = userActive || isLastWrongRound();
        if (extraLives != null) {
            // The button is checked only when the user may use a life and actually has one. For
            // example, a user eliminated in this round with one unused life sees it checked.
            extraLives.setChecked(enabled && hasExtraLifeToUse());
            // The enabled state is computed on its own, from round below 9 and being active. So a
            // user eliminated this round can see the button checked but disabled.
            if (gameUpdate != null)
                this.extraLives.setEnabled(gameUpdate.getRound() < 9 && userActive);
        }
    }

    /**
     * Called from all three data sources, so it fires several times per round; it does real work
     * only once game update, question and answers are all present.
     */
    public void updateRoundUi() {
        if (!isReadyToShow()) {
            if (hasGameUpdate() && observingQuestion) {
                // The q and ans flags print true when that piece is missing, because they log the
                // negated has-checks.
                String displayText = String.format("rnd: %s met: %s q: %s ans: %s",
                        gameUpdate.getRound(), gameUpdate.getMetronom(), !hasQuestion(), !hasAnswers());
                Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                        .putCustomAttribute("loading_error", displayText));
            }

            return;//data is not ready to be displayed
        }
        // Without a context the fragment is detached, and getString below would fail.
        if (getContext() == null) return;//check attached

        updateExtraLivesState();//load extra life state/count

        int round = gameUpdate.getRound();
        // The stored round is zero based, so round 0 is shown as "Round 1".
        if (txtRound != null) txtRound.setText(getString(R.string.round, round + 1));

        int metronomId = gameUpdate.getMetronom();

        //setup round transition
        if (transition == null) {
            // The first ready update builds the baseline handler. After that, createTransition
            // returns null for the same id or an unknown id, and the current handler is then just
            // told to update.
            setupTransition(metronomId);
        } else {
            QuestionStateHandler newTransition = createTransition(metronomId);
            if (newTransition != null) setTransition(newTransition);
            else transition.update(this);

        }
    }

    public void showQuestionText() {
        if (currentQuestion != null && txtQuestion != null)
            txtQuestion.setText(currentQuestion.getText());

    }

    /**
     * True only while the stored game update is still in the round where the user answered wrong.
     */
    public final boolean isLastWrongRound() {
        return gameUpdate != null && lastWrongRound == gameUpdate.getRound();
    }

    public void playPendingSound(boolean shouldLoop) {
        MediaPlayer player = soundManager.getPendingPlayer();
        try {
            // When looping is requested and the player is already playing, it is left running; a
            // non-looping request always fades it. Exceptions thrown inside the try, such as from
            // a player in a bad state, are only logged.
            if (!shouldLoop || !player.isPlaying())
                soundManager.fade(soundManager.getPendingPlayer(), shouldLoop);
        } catch (Exception e) {
            Timber.e(e, "Failed to play pending sound!");
        }

    }

    /**
     * Starts the animated question with count down. Notifies passed transition listener when animation has ended.
     *
     * @param transitionListener the listener
     */
    public void startAnimatedQuestion(Transition.TransitionListener transitionListener) {
        // The animated start always runs the full count down, so the full 10 seconds is logged.
        logQuestionDuration(10000L);
        // If the round sound fails, the round player is stopped, but the count down and transition
        // still start.
        try {
            playRoundSound();
        } catch (Exception e) {
            Timber.e(e);
            stopSound();
        }
        // CountDownListener marks the answer group as timed up when the count down animator ends.
        questionStateView.startCountDown(1000L, soundManager, new CountDownListener(answerGroup));

        startTransitionWithListener(transitionListener);
    }

    public void beginViewTransition() {
        View view = getView();
        if (view == null) {
            Timber.e("Can't perform transitions. Root view is null!");
            return;
        }

        // Ends pending or running transitions on the root view's parent, the same scene root that
        // startTransitionWithListener animates. The affected views jump to their end state.
        TransitionManager.endTransitions((ViewGroup) view.getParent());
    }

    public int getSoundStartDelay() {
        // Base offset plus 1000; for example, an offset of 500 gives 1500 here and 11500 in the
        // count down variant below, which also adds the full 10000 count down.
        return getBaseDelay() + 1000;
    }

    public int getSoundStartDelayWithCountdown() {
        return getBaseDelay() + 10000 + 1000;
    }

    public int getBaseDelay() {
        return AppSettings.getQuestionMetronomeOffset();
    }

    public long getMetronomOffset() {
        // Milliseconds, since onAnswerBtnClick divides it by 1000 to log seconds.
        return gameViewModel.getMetronomeOffset();
    }

    public final boolean hasExtraLifeToUse() {
        //wait until user data set is set
        boolean hasExtraLife = user != null
                && user.getExtraLives() != 0
                && !hasUsedExtraLife();

        if (user != null) {
            Timber.d("hasExtraLifeToUse: " + hasExtraLife + " isUserActive:" + userActive +
                    " extraLives:" + user.getExtraLives() + " hasUsedExtraLife:" + hasUsedExtraLife());
        }
        return hasExtraLife;
    }

    public final boolean hasUsedExtraLife() {
        return gameViewModel.isXLifeRedeemed();
    }

    /**
     * Needs the views bound and the view models set; onViewCreated calls it before
     * observeViewModel, so the listeners exist before data arrives.
     */
    public final void initListeners() {
        //hide round and extra lives while the question state view shows time is up or eliminated
        savedRoundAlpha = txtRound.getAlpha();
        questionStateView.setQuestionStateListener(state -> {
            if (state == QuestionStateView.SHOW_TIME_IS_UP || state == QuestionStateView.SHOW_ELIMINATED) {
                animateAlpha(txtRound, 0);
                animateAlpha(extraLives, 0);
            } else {
                animateAlpha(txtRound, savedRoundAlpha);
                animateAlpha(extraLives, 1);
            }

        });

        // A selection plays the button sound, marks the state view as voted, submits the vote with
        // the question id and round from the current game update, and logs how far into the count
        // down the vote came.
        answerGroup.setOnAnswerSelectedListener(answer -> {
            soundManager.playBtnSound();
            questionStateView.setVoted(true);

            gameViewModel.submitVote(gameUpdate.getqId(), answer, gameUpdate.getRound());
            logAnswerTime();
        });

        // Buttons start enabled; being eliminated or timed up is shown on the buttons separately.
        enableAnswerButtons(true);

    }

    public final boolean hasAnswers() {
        return answers != null && !answers.isEmpty();
    }

    public final boolean isAttached() {
        // Both checks are needed: a context alone does not prove the fragment is still added to
        // its manager.
        return getContext() != null && isAdded();
    }

    /**
     * Called when an answer button has been clicked.
     *
     * @param button the answer button
     */
    public void onAnswerBtnClick(AnswerButton button) {
        // Elimination is checked before time up, so an eliminated user whose time also ran out
        // sees the eliminated message.
        if (button.isEliminated()) {
            questionStateView.showEliminated();
            AnalyticsTracker.getInstance().logAnswerClicked("eliminated");
        } else if (button.isTimeUp()) {
            questionStateView.showTimeIsUp();
            AnalyticsTracker.getInstance().logAnswerClicked("time_up");
        } else {
            // The metronome offset is logged in seconds; for example, 3500 ms becomes 3.5.
            AnalyticsTracker.getInstance().logAnswerTime(gameUpdate.getRound(),
                    AnalyticsTracker.getUserId(), (float) getMetronomOffset() / 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Run on every creation, so the count down animator runs at its real duration even when
        // system animation scaling is changed.
        resetAnimationScale();
    }

    @Override
    public void onDestroy() {
        // Releases the sounds before super so both players stop while the fragment is being
        // destroyed.
        if (soundManager != null) releaseSounds();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (questionStateView != null)
            questionStateView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The state handler gets pause and resume with the lifecycle, and the count down sounds
        // are muted while paused.
        if (transition != null) transition.pause(this);
        if (questionStateView != null)
            questionStateView.muteSounds(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (transition != null) transition.resume(this);

        if (questionStateView != null)
            questionStateView.muteSounds(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view models are scoped to the activity, so they are shared with its other fragments.
        // Without an activity or factory, nothing is wired or observed.
        if (getActivity() != null && viewModelFactory != null) {
            profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                    .get(ProfileViewModel.class);

            gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                    .get(GameViewModel.class);

            initListeners();
            observeViewModel();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question;
    }

    public final boolean hasGameUpdate() {
        return gameUpdate != null;
    }

    public final boolean hasQuestion() {
        return currentQuestion != null;
    }

    public final boolean isReadyToShow() {
        return hasGameUpdate() && hasQuestion() && hasAnswers();
    }

    public final void logAnswerTime() {
        if (questionStateView != null) {
            // Count down play time in milliseconds, rounded to whole seconds; for example, 4600
            // logs "5 sec".
            int playTime = (int) Math.round(questionStateView.getCountDownPlayTime() / 1000d);
            String time = String.format(Locale.getDefault(), "%d sec", playTime);
            Timber.d("#game_state  logAnswerTime: %s", time);

            Answers.getInstance().logCustom(new CustomEvent("game_state")
                    .putCustomAttribute("question_answer_time", time));
        }

    }

    public final void playRoundSound() throws IOException {
        // Starts the round sound from the beginning.
        playRoundSound(0);
    }

    public final void resetAnimationScale() {
        //Fix the animator duration scale to 1 so that animations are always running
        if (AnimationHelper.getAnimatorDurationScale() != 1)
            AnimationHelper.setAnimatorDurationScale(1f);
    }

    public void resumeCountDownSound() {
        if (soundManager == null) return;
        if (questionStateView != null) {
            // A non-negative play time means a count down is in progress; the round sound resumes
            // 1000 ms past it, the same lead used in startQuestionWithoutAnimation. For example,
            // 3000 resumes at 4000. Otherwise the pending sound loops.
            int playTime = (int) questionStateView.getCountDownPlayTime();
            if (playTime > -1) {
                try {
                    playRoundSound(playTime + 1000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                playPendingSound(true);
            }

        }
    }

    /**
     * Sets the end state of the reveal: it must run after beginDelayedTransition so these changes
     * are animated. It needs currentQuestion to be non-null.
     */
    public void resetQuestionViews() {
        setViewsVisible(viewStateTransition, true);
        // 10000 is the highest drawable level, so the background image is shown at its full level.
        background.setImageLevel(10000);

        txtQuestion.setText(currentQuestion.getText());
        updateAnswers();
        setViewsVisible(answerButtons, true);
        //reset scaled question state view
        questionStateView.setScaleX(1);
        questionStateView.setScaleY(1);
    }

    /**
     * Shows the results of the given question.
     *
     * @return true if results are presented otherwise false
     */
    public boolean revealResults() {
        String correctAnswerId = currentQuestion.getCorrectAnswerId();
        // With no correct answer known yet, nothing is changed and the caller learns that results
        // were not shown.
        if (correctAnswerId == null || correctAnswerId.isEmpty()) return false;

        int round = gameUpdate.getRound();
        // A vote still pending for this round counts as an error: the selection is cleared and the
        // user is told. The correct answer is still revealed below.
        boolean showError = gameViewModel.isPendingVote(round);//whether the vote for this round is still pending
        if (showError) {
            answerGroup.clearCheck();
            questionStateView.showError();
            Context context = getContext();
            if (context != null) Toast.makeText(context,
                    R.string.error_vote_still_pending,//Vote still pending, notify user
                    Toast.LENGTH_LONG).show();
            Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                    .putCustomAttribute("show_error_toast", "vote_still_pending"));

        }

        answerGroup.setCorrectAnswer(correctAnswerId);
        boolean correctAnswerSelected = answerGroup.isCorrectAnswerSelected();

        // The wrong sound plays only for an active user with no pending error who picked wrong.
        // Both the pending-vote case and the inactive case get the correct sound.
        int soundId = !showError && userActive && !correctAnswerSelected ? R.raw.sound_game_not_correct
                : R.raw.sound_game_correct; //if user is not active, he keeps the positive sound
        answerGroup.showResults(soundManager, soundId);
        Timber.d("showResults: isCorrectAnswer: %s isUserActive: %s",
                correctAnswerSelected, userActive);

        // Inactive users and pending votes stop here, so no star is saved and the active state is
        // not changed. The state view fades out only for an inactive user without an error.
        if (!userActive || showError) {
            if (!showError) questionStateView.fadeOut();
            return true;
        }

        questionStateView.setPlayerState(correctAnswerSelected ? PlayerStateView.PLAYER_STATE_ACTIVE : PlayerStateView.PLAYER_STATE_ELIMINATED);

        if (!correctAnswerSelected) {
            // Recording the round lets updateExtraLivesState keep the extra life checked for the
            // user who was just eliminated in this round.
            lastWrongRound = round;
            gameViewModel.postGameUpdate(gameUpdate);
            AnalyticsTracker.getInstance().logWrongAnswer(round, //user got eliminated, log round
                    AnalyticsTracker.getUserId());
        }
        String userId = AnalyticsTracker.getUserId();
        String questionId = currentQuestion.getDocumentId();
        // A star is saved per question and records whether the answer was correct.
        profileViewModel.saveStar(userId, questionId, correctAnswerSelected);
        // setValue is synchronous and must run on the main thread, so the fragment's active-state
        // observer runs right away with the new value.
        gameViewModel.getActiveStateLive().setValue(correctAnswerSelected);
        gameViewModel.setLastVotedRound(round);
        return true;
    }

    public void resetPlayerState() {
        questionStateView.setPlayerState(PlayerStateView.PLAYER_STATE_LOADING);
    }

    public void enableAnswerButtons(boolean enable) {
        answerGroup.setAnswerButtonsEnabled(enable);
    }

    public void handleTimeUp() {
        // A running count down is cancelled, and a cancelled animator still reports end to its
        // CountDownListener, which sets time up. If no count down is running, time up is set
        // directly.
        if (questionStateView.isCountDownRunning()) {
            questionStateView.cancelCountDown();
        } else {
            answerGroup.setTimeUp(true);
        }
    }

    public final void playRoundSound(int startPosition) throws IOException {
        MediaPlayer player = soundManager.getRoundPlayer();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener after an error.
        player.setOnErrorListener((mediaPlayer, what, extra) -> {
            Timber.e("roundSound error: %s", what);
            return true;
        });
        player.setOnCompletionListener(mediaPlayer -> {
            Timber.d("roundSound completed.");
            stopSound();
        });
        player.setOnPreparedListener(mediaPlayer ->
                Timber.d("roundSound prepared. listener"));
        // A synchronous prepare that blocks until the media is ready; the IOException goes to the
        // caller, which stops the sound and logs it.
        player.prepare();
        player.seekTo(startPosition);
        player.start();
        Timber.d("roundSound sound started.");

    }

    /**
     * Restores any saved answer first. The baseline handler is a fresh QuestionState; it is
     * entered directly when createTransition returns null, which happens for the same id or an id
     * other than 2, 3 or 4.
     */
    public final void setupTransition(int roundCid) {
        restoreSavedAnswer(currentQuestion);
        transition = new QuestionState();
        QuestionStateHandler newTransition = createTransition(roundCid);
        if (newTransition == null) transition.enter(this);
        else setTransition(newTransition);
    }

    /**
     * @param countDownDuration the duration of the count down, remaining duration in case of prepared count down
     */
    public void startQuestionWithoutAnimation(long countDownDuration) {
        // The count down is at most 10000 ms, so longer values are clamped before the elapsed time
        // is worked out.
        if (countDownDuration > 10000L) {
            Timber.e("Duration may not exceed the max. count down duration! %s", countDownDuration);
            countDownDuration = 10000L;
        }
        logQuestionDuration(countDownDuration);

        resetQuestionViews();
        if (countDownDuration > 0) {
            // Elapsed time equals the full count down minus what remains; for example, 6000 ms
            // remaining gives 4000 ms played, and the round sound starts at 5000.
            long playTime = 10000L - countDownDuration;
            Timber.d("startQuestionWithoutAnimation: offset: %s", playTime);
            questionStateView.setCountDownPlayTime(playTime);
            questionStateView.startCountDown(soundManager, new CountDownListener(answerGroup));
            try {
                playRoundSound((int) playTime + 1000);
            } catch (Exception e) {
                Timber.e(e);
                stopSound();
            }

        } else {
            //start with time is up without sound
            Timber.d("startQuestionWithoutAnimation: Can't start count down, time is already up!");
            answerGroup.setTimeUp(true);
            questionStateView.showTimeIsUp();
        }


    }

    /**
     * Call this method to offer an extra life if available.
     */
    public final void offerExtraLife(boolean available) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        GameNavigator navigator = new GameNavigator((GameActivity) activity);

        // Short-circuit order means addTerminatedId is called only after a game update exists and
        // an offer is still open; the branch runs only when it returns true.
        if (gameUpdate != null
                && extraLifeAvailable
                && AppSettings.addTerminatedId(AnalyticsTracker.getUserId())) {
            //If user has an extra life try to redeem the extra life
            if (hasExtraLifeToUse() && available && user != null) {
                FragmentManager fragmentManager = getFragmentManager();
                long offset = getMetronomOffset();
                int fullTime = AppSettings.getRedeemExtraLifeTime();
                // For example, with a max of 12000, an offset of 3000 and a delay of 1000, 8000 ms
                // are left; with a full time of 10000, the min keeps 8000, which logs as 8
                // seconds.
                long timeLeft = AppSettings.getTerminatedDialogMaxMs() - offset -
                        AppSettings.getTerminatedDialogDelayMs();

                timeLeft = Math.min(timeLeft, fullTime);
                Timber.d("Use EL: fullTime: " + fullTime + " metronomOffset: " + offset
                        + " === timeLeft: " + timeLeft);
                int timeLeftSeconds = (int) Math.floor(timeLeft / 1000d);

                // Under two whole seconds, the event is logged under a separate key, whether or
                // not time sync later replaces the value.
                if (timeLeftSeconds < 2) {
                    Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                            .putCustomAttribute("redeem_el_no_time_in_seconds", String.valueOf(timeLeftSeconds)));
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                            .putCustomAttribute("redeem_el_time_in_seconds", String.valueOf(timeLeftSeconds)));
                }

                // Without time sync, the measured offset is ignored and the full redeem time is
                // given.
                if (!AppSettings.isTimesyncEnabled()) timeLeft = fullTime;

                // Strictly more than 2000 ms is needed; exactly 2000 falls through to the toast
                // and end-of-round dialog.
                if (timeLeft > 2 * 1000) {//at least 2 seconds left
                    Uri avatarUri = user.getAvatarUri() != null ? user.getAvatarUri() :
                            User.initUser().getAvatarUri();

                    // If an answer is still checked, the user picked wrong; otherwise they were
                    // terminated because time ran out.
                    boolean userIsWrong = answerGroup.getCheckedAnswerButtonId() != -1;
                    TerminatedExtraLifeDialog dialog = navigator.createTerminatedExtraLifeDialog(
                            getString(userIsWrong ? R.string.wrong_answer : R.string.terminated_time_is_up),
                            avatarUri, gameUpdate.getRound(), appEngineApi, timeLeft, gameViewModel.getMetronomeOffset());

                    dialog.setListener((redeemed, errorCode) -> {
                        // The dialog's outcome goes to handleExtraLifeResult together with this
                        // navigator and activity.
                        handleExtraLifeResult(navigator, redeemed, errorCode, activity);
                    });

                    dialog.show(fragmentManager, "TerminatedExtraLifeDialog");
                } else {
                    Toast.makeText(activity, R.string.tost_internet_to_slow_use_el, Toast.LENGTH_LONG).show();
                    showEndOfRoundDialog(navigator);
                    Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                            .putCustomAttribute("show_error_toast", "internet_to_slow_to_use_el"));
                }
            } else {
                showEndOfRoundDialog(navigator);
            }
        } else {
            // Reached when there is no game update, no open offer, or addTerminatedId returned
            // false.
            Toast.makeText(activity, R.string.tost_internet_to_slow_use_el, Toast.LENGTH_LONG).show();
            showEndOfRoundDialog(navigator);
            Answers.getInstance().logCustom(new CustomEvent("game_state_new")
                    .putCustomAttribute("show_error_toast", "internet_to_slow_to_use_el"));
        }
    }

    public final void loadQuestionData(GameUpdate gameUpdate) {
        //load question for game update id
        LiveData<Result<Question>> questionData = gameViewModel.getQuestionLive(gameUpdate);
        LiveData<Result<List<Answer>>> answersData = gameViewModel.getAnswersLive(gameUpdate);
        // Both sources must exist before anything is observed. If either is null the flag stays
        // false, so the next game update tries again.
        if (questionData != null && answersData != null) {
            questionData.observe(this, (Observer<Result<Question>>) result -> {
                if (result != null && result.isSuccessful()) {
                    // Each source stores its value and retries updateRoundUi, so whichever of
                    // question or answers arrives last triggers the redraw.
                    currentQuestion = result.getValue();
                    updateRoundUi();
                }
            });

            answersData.observe(this, (Observer<Result<List<Answer>>>) result -> {
                if (result != null && result.isSuccessful()) {
                    answers = result.getValue();
                    updateRoundUi();
                }
            });
            observingQuestion = true;
        }
    }

    public final void showEndOfRoundDialog(GameNavigator navigator) {
        if (getActivity() == null) return;
        // Closes the extra life offer until the user becomes active again.
        extraLifeAvailable = false;
        //Show different buy dialogs.
        if (AppSettings.isRewardedAdEnabled()
                && gameViewModel.getRewardedAdAvailable().getValue() != null
                && (Boolean) gameViewModel.getRewardedAdAvailable().getValue()) {
            navigator.showTerminatedWatchDialog();
        } else {
            User user = this.user != null ? this.user : User.initUser();
            boolean userCanBuy = AppSettings.isUserLikelyToBuy() && user.getExtraLives() != -1;
            if (userCanBuy)
                navigator.showTerminatedBuyDialog(user.getAvatarUri(),
                        user.getCheckedNameInternal(), ((GameActivity) getActivity()).getBillingService());
            else
                navigator.showTerminatedShareDialog(user.getAvatarUri(), user.getCheckedNameInternal());
        }
        // Posted rather than set, so the inactive state reaches observers asynchronously on the
        // main thread.
        gameViewModel.getActiveStateLive().postValue(false);
    }

    public final void setTransition(QuestionStateHandler newTransition) {
        // Needs a current handler; the old handler always exits before the new one is stored and
        // entered.
        transition.exit(this);//remove current transition
        transition = newTransition;
        transition.enter(this);
    }

    @Nullable
    public final QuestionStateHandler createTransition(int transitionId) {
        // Returning null means "keep the current handler", both for the same id and for ids other
        // than 2, 3 and 4.
        if (transition != null && transition.getId() == transitionId) {
            //the same transition is already set
            return null;
        } else {
            if (transitionId == 2)
                return new QuestionState();
            else if (transitionId == 3)
                return new CompletedState();
            else if (transitionId == 4)
                return new ResultState();

            else return null;
        }
    }

    public final void restoreSavedAnswer(Question question) {
        // Only restores into an empty selection, so a choice the user just made is not
        // overwritten. The answers are pushed first so the saved answer id has a button to check.
        if (answerGroup != null && answerGroup.getCheckedAnswerButtonId() == -1) {
            String qId = question.getDocumentId();
            String answerId = gameViewModel.getSelectedAnswerId(qId);
            Timber.d("restoreSavedState: qId: %s savedAnswerId: %s", qId, answerId);
            if (answerId != null) {
                updateAnswers();
                answerGroup.restoreCheckedState(answerId);
            }
        }
    }

    /**
     * Allows you to start animation with you specified transition listener that will get call after
     * transition has finished.
     *
     * @param listener the listener that gets called on transition end.
     */
    public final void startTransitionWithListener(Transition.TransitionListener listener) {
        View view = getView();
        if (view == null) {
            Timber.e("Can't perform transitions. Root view is null!");
            return;
        }

        Context context = getContext();
        if (context == null) {
            Timber.e("Can't perform transitions. Context is null!");
            return;
        }

        // The parent is the scene root, so transitions cover the fragment's root view and its
        // children.
        ViewGroup rootView = (ViewGroup) view.getParent();

        Transition transitionSet = createTransitionSet(context);
        transitionSet.addListener(listener);
        // The delayed transition records the current state, then resetQuestionViews changes the
        // views; the difference between the two is what gets animated.
        TransitionManager.beginDelayedTransition(rootView, transitionSet);

        resetQuestionViews();
    }

    /**
     * @param context the context for background color
     * @return a inflated transition set
     */
    public final Transition createTransitionSet(Context context) {
        TransitionSet transitionSet = new TransitionSet();

        // Timeline in milliseconds: background level 0–600 and fade 0–300, question text 200–1200,
        // round and extra life 200–600, state view scale 800–2000 and fade 800–1400, then the
        // answer buttons.
        Transition imageLevelTransition = new ImageLevelTransition();
        imageLevelTransition.setDuration(600L);
        imageLevelTransition.addTarget(R.id.background);
        transitionSet.addTransition(imageLevelTransition);

        Transition inverseFadeAnimator = new Fade(Fade.IN);
        inverseFadeAnimator.setDuration(300L);
        inverseFadeAnimator.addTarget(R.id.background);
        transitionSet.addTransition(inverseFadeAnimator);

        Transition questionReveal = new TextRevealTransition(ContextCompat.getColor(context, R.color.blue));
        long delay = 200L;
        questionReveal.setStartDelay(delay);
        questionReveal.setDuration(1000L);
        questionReveal.addTarget(txtQuestion);
        transitionSet.addTransition(questionReveal);

        Transition roundScoreAnimator = new Fade(Fade.IN);
        roundScoreAnimator.setStartDelay(delay);//round and extra live stars fade in together
        roundScoreAnimator.setDuration(400L);
        roundScoreAnimator.addTarget(R.id.txtRound);
        roundScoreAnimator.addTarget(R.id.extraLive);
        transitionSet.addTransition(roundScoreAnimator);

        Transition scaleAnimator = new ScaleTransition();
        scaleAnimator.setStartDelay(800L);
        scaleAnimator.setDuration(1200L);
        scaleAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        scaleAnimator.addTarget(R.id.questionStateView);
        transitionSet.addTransition(scaleAnimator);

        Transition questionStateAnimator = new Fade(Fade.IN);
        questionStateAnimator.setStartDelay(800L);
        questionStateAnimator.setDuration(600L);
        questionStateAnimator.addTarget(R.id.questionStateView);
        transitionSet.addTransition(questionStateAnimator);

        int i = 0; //stagger button animations using this incremental delay value
        for (View v : answerButtons) {
            Transition buttonFadeAnimator = new Fade(Fade.IN);
            //incrementally reveal the answer button in 100ms offset
            long revealDelay = 400L;//the start delay
            long revealIncrement = 100L; //increase delay increment
            // Each button starts 100 ms after the previous one; for example, the third button (i =
            // 2) fades in from 600 to 750 ms.
            revealDelay += i * revealIncrement;
            buttonFadeAnimator.setStartDelay(revealDelay);
            buttonFadeAnimator.setDuration(150L);
            buttonFadeAnimator.addTarget(v);
            transitionSet.addTransition(buttonFadeAnimator);
            i++;//increase delay by 100 ms
        }

        return transitionSet;
    }

    public final void handleExtraLifeResult(GameNavigator navigator, boolean redeemed, int errorCode, FragmentActivity activity) {
        try {
            // A non-zero error code shows a toast and is logged, but the redeemed flag is still
            // acted on after it.
            if (errorCode != 0) {
                Toast.makeText(activity, R.string.tost_internet_to_slow_use_el, Toast.LENGTH_LONG).show();
                Answers.getInstance().logCustom(new CustomEvent("game_state")
                        .putCustomAttribute("redeem_el_failed", String.valueOf(errorCode)));
            }
            if (redeemed) {
                Timber.d("showTerminatedDialog: Extra life has been redeemed!");
                // The view model records the redemption, so hasUsedExtraLife reports it and no
                // second life is offered in this game.
                gameViewModel.redeemXLife();
                if (gameUpdate != null) {
                    AppSettings.incrementExtraLifeUsed(gameUpdate.getRound());
                    AppSettings.clearTerminatedId();

                    Answers.getInstance().logCustom(new CustomEvent("extra_life_usage")
                            .putCustomAttribute("used", "true")
                            .putCustomAttribute("round", gameUpdate.getRound()));
                }
                // View updates run only while attached, since this callback can arrive after the
                // fragment has been detached.
                if (isAttached()) updateExtraLivesState();
                //User is still active if redeem was successful
                gameViewModel.getActiveStateLive().postValue(true);
                if (isAttached()) questionStateView.setPlayerState(PlayerStateView.PLAYER_STATE_ACTIVE);
            } else {
                Timber.d("showTerminatedDialog: Extra life has not been used!");
                showEndOfRoundDialog(navigator);

                Answers.getInstance().logCustom(new CustomEvent("extra_life_usage")
                        .putCustomAttribute("used", "false")
                        .putCustomAttribute("round", gameUpdate.getRound()));
            }
        } catch (Exception e) {
            // Any exception here is only logged, so a failure partway through can leave later
            // steps undone.
            Timber.e(e);

        }
    }

    public final void animateAlpha(View view, float targetAlpha) {
        // Animates from the view's current alpha with the default duration; a null view is
        // ignored.
        if (view == null) return;
        view.animate()
                .alpha(targetAlpha)
                .start();
    }

    public final void logQuestionDuration(long durationMs) {
        try {
            // Rounded to two decimals; for example, 6543 ms becomes 6.543, then 654.3, rounded to
            // 654, then 6.54.
            double durationSeconds = durationMs /1000d;
            durationSeconds = Math.round(durationSeconds * 100d);
            durationSeconds /= 100d;
            Answers.getInstance().logCustom(new CustomEvent("game_state")
                    .putCustomAttribute("question_duration", String.valueOf(durationSeconds)));
            Timber.d("#game_state start question with: %.2f seconds", durationSeconds);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * A static class holding the answer group weakly, so a running count down does not keep the
     * group alive. If the group is gone, the end callback skips the time-up step.
     */
    public static class CountDownListener extends AnimatorListenerAdapter {
        public final WeakReference<AnswerGroup> answerGroupRef;
        /**
         * Each listener creates its own performance trace: it starts when the animator starts and
         * stops when it ends, and cancellations are counted in a metric first.
         */
        public Trace countDownTrace = FirebasePerformance.getInstance().newTrace("trace_question_count_down");
        public CountDownListener(AnswerGroup answerGroup) {
            answerGroupRef = new WeakReference<>(answerGroup);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            countDownTrace.incrementMetric("canceled", 1L);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            countDownTrace.stop();
            AnswerGroup answerGroup = answerGroupRef.get();
            if (answerGroup != null) answerGroup.setTimeUp(true);

        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            countDownTrace.start();
        }
    }

}
