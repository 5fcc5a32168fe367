/*
 * Shows end-of-game results on the lobby layout: the total prize, then each winner in turn with
 * name, share and avatar. The first non-empty winners list is handled once. It checks whether the
 * current user won and shows the winner or rewarded-ad dialog, adds one planet per winner to a
 * child SolarSystemFragment through the planets view model, and starts a timer that posts winners
 * in rotation to the winner event. showWinner consumes those events and animates text, avatar and
 * planet colour over the configured winner time. Each share is score, the config price, divided by
 * the number of winners.
 */
package show.tenten.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.pojo.Planet;
import show.tenten.pojo.User;
import show.tenten.pojo.Winner;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import app.helpers.AnalyticsTracker;
import app.helpers.ChatStyles;
import app.helpers.ImageLoader;
import app.helpers.NumberFormatter;
import app.text.animate.TextEffect;
import app.text.animate.TextEffects;
import app.data.remote.FirestoreRepository;
import app.firestore.live.result.Result;
import app.game.ProfileViewModel;
import app.settings.AppSettings;

import timber.log.Timber;

public class HighscoreFragment extends LobbyFragment {


    @Inject
    public FirestoreRepository repository;


    public FrescoImageView imgLogo;
    public TextView txt2;
    public View fragment_container_solarsystem;

    /**
     * Set once by updatePrice from the game config price; getScorePercent divides it by the winner
     * count.
     */
    public int score;

    /**
     * Null until the profile result arrives; the winner dialog needs its avatar.
     */
    public User currentUser;
    /**
     * The winners list with the excluded id removed; updateWinners, createPlanetsFor, the timer
     * and getScorePercent all read it.
     */
    public List<Winner> winners;

    public TextEffect txt2Animator;

    public ProfileViewModel profileViewModel;

    /**
     * Set when the current user won before their profile had loaded; the profile observer then
     * shows the dialog.
     */
    private boolean pendingWinnerDialog;

    public HighscoreFragment() {
        // Required empty public constructor
    }

    public static HighscoreFragment newInstance() {
        return new HighscoreFragment();
    }

    @Override
    public void resetSuggestions() {
        // Called by createPlanetsFor before it adds one planet per winner.
        planetsViewModel.setRowCount(1);
    }

    @Override
    public MediaPlayer getTickPlayer() {
        return soundManager.getHighscorePlayer();
    }

    @Override
    public MediaPlayer getLoopPlayer() {
        return soundManager.getLobbyPlayer();
    }

    @Override
    public void setupTextView() {
        super.setupTextView();

        // Animates the second text line (txt2) the way typewriterText animates the first.
        txt2Animator = TextEffect.create(txt2);
        txt2Animator.setDuration(2000L);
        txt2Animator.setForced();
        txt2Animator.setGranularity(TextEffects.EffectType.CHARACTER);

        typewriterText.setForced();
        // Starts with the countdown views shown; showWinner swaps them for the pre-countdown views
        // on the first winner.
        setViewsVisible(viewsBeforeCountdown, false);
        setViewsVisible(viewsCountdown, true);
    }

    @Override
    public void stopLoop() {
        Timber.d("stopAudio");
        super.stopLoop();
    }

    @Override
    public void observeLiveData() {
        // Initial planet angle; showWinner posts 0 when the first winner appears.
        planetsViewModel.getAngle().postValue(200);
        profileViewModel.getUserResult().observe(this, result -> {
            if (result != null && result.isSuccessful()) {
                currentUser = result.getValue();
                // Finishes a winner dialog deferred by showResultOf.
                if (pendingWinnerDialog && currentUser != null) {
                    pendingWinnerDialog = false;
                    showResultOf(true);
                }
            }
        });
        lobbyViewModel.getGameConfigLive().observe(this, result -> {
            if (result != null && result.isSuccessful()) {
                // The price becomes score, but updatePrice ignores it once txtCountdown has text.
                updatePrice(result.getValue().getPrice());
            }
        });
        lobbyViewModel.getWinnersLive().observe(this, new Observer<Result<List<Winner>>>() {
            @Override
            public void onChanged(Result<List<Winner>> result) {
                if (result != null && result.isSuccessful()) {
                    List<Winner> winners = result.getValue();
                    if (winners != null && winners.size() > 0) {
                        Timber.d("Winners found: %s", winners.size());
                        // Removed after the first non-empty list, so later updates never restart
                        // the dialog, planets or timer.
                        lobbyViewModel.getWinnersLive().removeObserver(this);
                        // Membership is checked before the excluded entry is removed, and the
                        // shares then use the reduced size.
                        final boolean showResult = isInList(winners);
                        removeTeapotUser(winners);
                        showWinners(winners);
                        HighscoreFragment.this.winners = winners;
                        updateWinners();
                        showResultOf(showResult);
                        createPlanetsFor();
                        startWinnerTimer();
                    } else Timber.d("No winners found: %s", winners == null ? 0 : winners.size());
                }
            }

            // True if any non-null winner's document id equals the tracked user id.
            private boolean isInList(final List<Winner> winners) {
                boolean showResult = false;
                for (int i = 0; i < winners.size(); i++) {
                    final Winner winner = winners.get(i);
                    if (winner != null &&
                            ObjectsCompat.equals(winner.getDocumentId(), AnalyticsTracker.getUserId())) {
                        showResult = true;
                        break;
                    }
                }
                return showResult;
            }

            // Removes only the first winner with this document id; later entries shift down by
            // one.
            private void removeTeapotUser(final List<Winner> winners) {
                for (int i = 0; i < winners.size(); i++) {
                    if(ObjectsCompat.equals(winners.get(i).getDocumentId(),"TEAPOT_USER_1998")) {
                        winners.remove(i);
                        break;
                    }
                }
            }
        });
        lobbyViewModel.getWinnerEvent().observe(this, this::showWinner);
    }

    @Override
    public void updateCountdown() {
        // Nothing counts down here; the metronome offset goes to seekLoop, which ignores the
        // position and fades the tick player in.
        seekLoop(lobbyViewModel.getMetronomeOffset());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model must exist before super.onViewCreated, which can call observeLiveData and
        // use profileViewModel.
        if (getActivity() != null) {
            profileViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);
        }

        super.onViewCreated(view, savedInstanceState);

        // The winners circle as planets (createPlanetsFor) in the solar system behind the text.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_solarsystem, new SolarSystemFragment())
                    .commit();
        }
    }

    /**
     * Adds one planet per non-null winner. A null name is replaced with "" so its hashCode can
     * choose the colour, and the placeholder comes from the index.
     */
    public final void createPlanetsFor() {
        if (getContext() == null) return;
        resetSuggestions();
        for (int i = 0; i < winners.size(); i++) {
            if(winners.get(i) == null) continue;
            if(winners.get(i).getName() == null) winners.get(i).setName("");
            planetsViewModel.addPlanet(new Planet(
                    winners.get(i).getAvatarUrl(),
                    ContextCompat.getColor(getContext(), ChatStyles.getChatColor(winners.get(i).getName().hashCode())),
                    ChatStyles.getChatHeadWhite(i)));
        }
    }

    public final String getUserLocale() {
        String userLocale = lobbyViewModel.getLocale();
        // "na" is logged with a win when the lobby has no locale.
        if (userLocale == null) userLocale = "na";
        return userLocale;
    }

    public final float getScorePercent() {
        // Truncates the share to two decimals, e.g. score 100 with 3 winners: 100/3*100 = 3333.33,
        // cut to 3333, giving 33.33.
        return ((int) ((float) score / winners.size() * 100f)) / 100f;
    }

    @Override
    public void showSuggestion(String text) {

    }

    /**
     * Daemon timer: first post after 5000 ms, then every getHighscoreWinnerTime ms. counter[0]
     * rotates through the list, e.g. with 3 winners it posts indices 0, 1, 2, 0 and so on.
     * postValue is used because the task runs off the main thread.
     */
    public final void startWinnerTimer() {
        clearSuggestion();
        suggestionTimer = new Timer(true);
        final int[] counter = {0, 0};
        suggestionTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (HighscoreFragment.this.winners.size() > 0)
                    lobbyViewModel.getWinnerEvent().postValue(winners.get(counter[0]++ % winners.size()));
            }
        }, 5000, AppSettings.getHighscoreWinnerTime());
    }

    public final void updateWinners() {
        Timber.d("updateWinners: %s", winners.size());
        typewriterText.setTextDelayed(getString(R.string.highscore_winner), Gravity.LEFT);
        // The plural form is chosen by the number of winners.
        txt2Animator.setTextDelayed(getActivity().getResources().getQuantityString(R.plurals.highscore_winner2, winners.size(), winners.size()), Gravity.RIGHT);
    }

    public final void showWinners(List<Winner> winners) {

    }

    public final void showResultOf(boolean showResult) {
        if (showResult) {
            // The dialog waits until the profile observer provides currentUser.
            if (currentUser == null) {
                pendingWinnerDialog = true;
                return;
            }
            gameController.showWinnerDialog(currentUser.getAvatarUri(),NumberFormatter.formatEuroSpacedDecimal(getScorePercent()));
            AnalyticsTracker.getInstance().logUserWon(getUserLocale());
        } else if (lobbyViewModel.getRewardedAdAvailable().getValue() != null && lobbyViewModel.getRewardedAdAvailable().getValue()) {
            Timber.d("showEndDialog Rewarded Video is available...");
            gameController.showWatchAdDialog().setListener(() -> lobbyViewModel.getShowRewardedVideo().postValue(true));
        }
    }

    public final void updatePrice(final int scorePrice) {
        // Once txtCountdown has text the price is not applied again, so score keeps its first
        // value.
        if (getContext() == null || txtCountdown.getText().length() > 0) return;
        score = scorePrice;
        txtCountdown.setTextColor(ContextCompat.getColor(getContext(), R.color.highscore_money_text));
        // E.g. 100 becomes "100€".
        final String endMoneyLine = String.format(Locale.getDefault(), "%d€", scorePrice);
        // A visible countdown plays a colour-fade reveal that repeats 5 times in reverse; a hidden
        // one just gets the text.
        if (txtCountdown.getVisibility() == View.VISIBLE) {
            Timber.d("updatePrice with animation: %s", endMoneyLine);
            TextEffects animator = TextEffects.create(txtCountdown);

            animator.setGranularity(TextEffects.EffectType.CHARACTER);
            animator.setBaseColor(ContextCompat.getColor(getContext(), R.color.white));
            animator.setReverseColors(true);
            animator.setFalloff(.2f);
            animator.setEffect(TextEffects.Effect.FADE_IN);
            animator.withRepeatMode(ValueAnimator.REVERSE);
            animator.withRepeatCount(5);
            animator.withDuration(800L);
            animator.setText(endMoneyLine);
            animator.start();
        } else {
            Timber.d("updatePrice: %s", endMoneyLine);
            txtCountdown.setText(endMoneyLine);
        }
    }

    public final void showWinner(Winner winner) {
        if (winner == null || getContext() == null || typewriterText == null) return;

        // The first winner switches from the countdown views to the pre-countdown views and resets
        // the planet angle.
        if (imgLogo.getVisibility() != View.VISIBLE) {
            setViewsVisible(viewsBeforeCountdown, true);
            setViewsVisible(viewsCountdown, false);
            planetsViewModel.getAngle().postValue(0);
        }

        // The name's hash picks both placeholder and colour, so the same name always gets the same
        // colour.
        final int latin = winner.getName().hashCode();
        final int placeholder = ChatStyles.getChatHeadWhite(latin);
        final int colorRes = ChatStyles.getChatColor(latin);
        final int winColor = ContextCompat.getColor(getContext(), colorRes);

        imgLogo.setAlpha(0f);
        imgLogo.setScaleX(1f);
        imgLogo.setScaleY(1f);
        ImageLoader.loadImage(imgLogo, winner.getAvatarUri(), placeholder, winColor);
        final float scorePercent = getScorePercent();
        final String line2 = String.format(Locale.getDefault(), "%.2f€\u00a0", scorePercent);
        final String line1 = String.format(Locale.getDefault(), "%s\u00a0", winner.getName());
        final int gravity;
        // Uses txt's horizontal gravity: centred text puts the lines right, right-aligned puts
        // them left, and left or any other value centres them.
        switch (txt.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
            case Gravity.LEFT:
                gravity = Gravity.CENTER;
            break;
            case Gravity.RIGHT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
        }
        txt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        txt2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        typewriterText.animateText(line1, gravity, winColor);
        txt2Animator.animateText(line2, gravity, winColor);

        final float totalTime = AppSettings.getHighscoreWinnerTime();
        // 95% of the slot, so the animations end before the next winner. E.g. a 5000 ms slot gives
        // 4750: fade-in lasts 712 ms, then fade-out and 1.5x growth start 1425 ms later and last
        // 2375 ms, ending at about 4512 ms.
        final int displayDuration = (int) (totalTime * .95f);
        planetsViewModel.postColor(colorRes, displayDuration, 1f);

        // Alpha and scale were reset above, so each winner's avatar starts invisible and at normal
        // size.
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imgLogo, "alpha", 0f, 1f);
        fadeIn.setDuration((int) (displayDuration * .15f));
        fadeIn.setStartDelay(0);

        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imgLogo, "alpha", 1f, 0f);
        fadeOut.setDuration((int) (displayDuration * .5f));
        fadeOut.setStartDelay((int) (displayDuration * .3f));
        fadeOut.setInterpolator(new FastOutSlowInInterpolator());

        final ObjectAnimator growX = ObjectAnimator.ofFloat(imgLogo, "scaleX", 1f, 1.5f);
        growX.setDuration((int) (displayDuration * .5f));
        growX.setStartDelay((int) (displayDuration * .3f));
        growX.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator growY = ObjectAnimator.ofFloat(imgLogo, "scaleY", 1f, 1.5f);
        growY.setDuration((int) (displayDuration * .5f));
        growY.setStartDelay((int) (displayDuration * .3f));
        growY.setInterpolator(new AccelerateInterpolator());

        final AnimatorSet sequence = new AnimatorSet();
        final AnimatorSet zoomOut = new AnimatorSet();

        zoomOut.playTogether(fadeOut, growX, growY);
        sequence.playSequentially(fadeIn, zoomOut);
        sequence.start();
    }

    @Override
    public void seekLoop(long position) {
        Timber.d("startAudio: %s", position);
        try {
            // position is ignored; any exception from the fade is logged instead of thrown.
            soundManager.fade(getTickPlayer(), true);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_highscore;
    }
}
