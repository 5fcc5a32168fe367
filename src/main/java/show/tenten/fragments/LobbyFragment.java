/*
 * Runs the lobby countdown to a game's start time, corrected by a server time offset, and hands
 * over to GameActivity once fewer than six seconds remain. Each offset update, each game update
 * and each resume goes through updateCountdown. That call stops the sound loop, restarts a
 * one-second CountDownTimer, and seeks the lobby sound so that the ends of its loops fall on a
 * fixed point after the start. While the sound plays, scheduleFades drives
 * planetsViewModel.selectColor on a repeating 6857 ms pattern. Suggestion texts rotate on a
 * separate Timer through the view model's suggestion text, and in the last minute the first
 * suggestion is shown in green instead.
 */
package show.tenten.fragments;

import timber.log.Timber;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.pojo.Suggestion;
import show.tenten.ui.widget.TextView;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.firestore.live.result.Result;
import app.helpers.DateUtils;
import app.sound.SoundManager;
import app.text.animate.TextEffect;
import app.text.animate.TextEffects;
import app.navigation.GameNavigator;
import app.ui.fragments.BaseFragment;
import app.game.GameViewModel;
import app.game.PlanetsViewModel;

public class LobbyFragment extends BaseFragment {

    @Inject
    public SoundManager soundManager;
    @Inject
    public AppExecutors appExecutors;
    /**
     * Rotates the suggestion texts; it is replaced for each new suggestion list and cancelled by
     * clearSuggestion.
     */
    public Timer suggestionTimer;
    /**
     * Drives the colour fades; scheduleFades rebuilds it, and stopLoop or its own tasks cancel it
     * once the time limit passes.
     */
    public Timer loopTimer;
    public CountDownTimer countdownTimer;
    public GameViewModel lobbyViewModel;
    public PlanetsViewModel planetsViewModel;
    /**
     * The first suggestion of the latest list, shown in green while highlighted.
     */
    public Suggestion currentSuggestion;
    public GameNavigator gameController;
    public TextEffect typewriterText;
    /**
     * Long.MIN_VALUE means not yet known; updateCountdown does nothing until both this and
     * startTime have arrived.
     */
    public long serverOffset = Long.MIN_VALUE;
    public long startTime = Long.MIN_VALUE;
    /**
     * Set on every tick, and true only while the remaining time is between 6 s and 60 s.
     */
    public boolean highlighted = false;
    public TextView txtCountdown;
    public TextView txt;
    public List<View> viewsCountdown;
    public List<View> viewsBeforeCountdown;

    public LobbyFragment() {
    }

    public static LobbyFragment newInstance() {

        LobbyFragment frag = new LobbyFragment();

        return frag;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lobby;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null) return;

        // The cast requires the host to be a GameActivity; any other host throws
        // ClassCastException here.
        gameController = new GameNavigator((GameActivity) getActivity());

        lobbyViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);
        planetsViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(PlanetsViewModel.class);
        // Two planet rows and an empty planet list set up the shared planets view model for the
        // lobby.
        resetSuggestions();
        observeLiveData();

        setupTextView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearSuggestion();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (countdownTimer != null)
            countdownTimer.cancel();

        stopLoop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The countdown and sound are rebuilt from the current clock, so nothing from before the
        // pause is needed.
        updateCountdown();
    }

    public void resetSuggestions() {
        planetsViewModel.setRowCount(2);
        planetsViewModel.getPlanets().postValue(new ArrayList<>());
    }

    /**
     * seekLoop seeks and starts this player, while stopLoop fades the one returned by
     * getLoopPlayer.
     */
    public MediaPlayer getTickPlayer() {
        return soundManager.getLobbyPlayer();
    }

    public MediaPlayer getLoopPlayer() {
        return soundManager.getCurrentLobbyPlayer();
    }

    public void setupTextView() {

        //To give italic affect
        txt.getPaint().setTextSkewX(-0.15f);

        // Suggestions appear word by word over 2 s; the logo group starts visible and the
        // countdown group hidden.
        TextEffect effect = TextEffect.create(txt);
        effect.setDuration(2000L);
        effect.setGranularity(TextEffects.EffectType.WORDS);

        typewriterText = effect;

        setViewsVisible(viewsBeforeCountdown, true);
        setViewsVisible(viewsCountdown, false);
    }

    public void observeLiveData() {
        // The offset and the game updates both feed updateCountdown, which rebuilds the countdown
        // each time either changes.
        lobbyViewModel.getServerTimeOffsetLive().observe(this, offset -> {

            if (offset != null) {
                serverOffset = offset.longValue();
                DateUtils.ignoreDuration(serverOffset);
                updateCountdown();
            }
        });

        lobbyViewModel.gameLiveData.observe(this, result -> {
            if (result != null && result.isSuccessful()) {
                // Epoch milliseconds of the game's start Date.
                startTime = result.getValue().getStartTime().getTime();
                updateCountdown();
            }
        });

        lobbyViewModel.getSuggestionsLive().observe(this, this::onSuggestions);
        lobbyViewModel.getSuggestionText().observe(this, this::showSuggestion);
    }

    /**
     * Fades the loop player with false and cancels the fade timer; a sound manager error is only
     * logged, so the timer is still cancelled.
     */
    public void stopLoop() {

        try {
            if (soundManager != null)
                soundManager.fade(getLoopPlayer(), false);
        } catch (Exception e) {
            Timber.e(e);
        }

        if (loopTimer != null)
            loopTimer.cancel();
    }

    /**
     * The empty text comes back through the getSuggestionText observer into showSuggestion.
     */
    public void clearSuggestion() {

        if (suggestionTimer != null)
            suggestionTimer.cancel();

        lobbyViewModel.getSuggestionText().postValue("");
    }

    /**
     * Restarts the countdown from scratch. Both timers and the loop are stopped first, so repeated
     * calls never leave two countdowns running.
     */
    public void updateCountdown() {

        stopLoop();

        if (countdownTimer != null)
            countdownTimer.cancel();

        if (startTime == Long.MIN_VALUE || serverOffset == Long.MIN_VALUE)
            return;

        // Worked example: startTime 100000, a device clock of 39000 and a serverOffset of 1000
        // give nowWithOffset 40000 and countdownMS 60000.
        long nowWithOffset = System.currentTimeMillis() + serverOffset;
        long countdownMS = startTime - nowWithOffset;

        Timber.d("updateCountdown: " + startTime + " timeToEnd: " + countdownMS);

        // A start time that has already passed hands over at once, with no countdown or sound.
        if (countdownMS < 0L) {
            startGame();
            return;
        }

        try {
            seekLoop(Math.abs(countdownMS));
        } catch (Exception e) {
            Timber.e(e);
        }

        boolean showCounterAlways = AppSettings.isCountdownAlwaysOn();
        // Ticks once a second as countdownMS runs down; on each tick the remaining time picks the
        // view group and the text format.
        countdownTimer = new CountDownTimer(countdownMS, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                DateUtils.Duration duration = new DateUtils.Duration(millisUntilFinished);

                // Below 6 s the lobby ends early, so a countdown between 0 and 6 s hands over on
                // its first tick.
                if (millisUntilFinished < 6000L) {

                    countdownTimer.cancel();
                    startGame();

                    highlighted = false;
                } else if (millisUntilFinished > 120000L) {
                    // Beyond two minutes the countdown is shown only if AppSettings asks for it;
                    // otherwise the logo stays.
                    if (showCounterAlways) {
                        setCountdownText(duration.formatMs());
                        showCountdown();
                    } else
                        showBeforeCountdown();

                    highlighted = false;
                } else if (millisUntilFinished > 60000L) {
                    setCountdownText(duration.formatMs());
                    showCountdown();
                    highlighted = false;
                } else {
                    // In the final minute the text shows seconds only, the rotating suggestions
                    // stop, and highlighted lets showSuggestion show the first suggestion in
                    // green.
                    setCountdownText(duration.formatSeconds());
                    showCountdown();
                    clearSuggestion();

                    highlighted = true;
                }
            }

            // Both helpers test txtCountdown, which is also in viewsCountdown, so they swap the
            // groups only when the visible state actually changes.
            public final void showCountdown() {
                if (txtCountdown != null && txtCountdown.getVisibility() == View.GONE) {
                    setViewsVisible(viewsBeforeCountdown, false);
                    setViewsVisible(viewsCountdown, true);
                }
            }

            public final void showBeforeCountdown() {
                if (txtCountdown != null && txtCountdown.getVisibility() == View.VISIBLE) {
                    setViewsVisible(viewsBeforeCountdown, true);
                    setViewsVisible(viewsCountdown, false);
                }
            }

            @Override
            public void onFinish() {

                // isAdded guards getString, which needs the fragment to be attached.
                if (isAdded())
                    setCountdownText(getString(R.string.lobby_countodwn_finished));

                stopLoop();
            }
        }.start();
    }

    /**
     * Shows the game background, tells a GameActivity host that the lobby is over, then stops the
     * loop; it runs from updateCountdown or from a tick.
     */
    public final void startGame() {

        gameController.showBackground();

        if (getActivity() != null && getActivity() instanceof GameActivity)
            ((GameActivity) getActivity()).onLobbyFinished();

        stopLoop();
    }

    /**
     * setText is skipped when the text already matches.
     */
    public final void setCountdownText(String text) {
        if (txtCountdown != null)
            if (!ObjectsCompat.equals(txtCountdown.getText().toString(), text))
                txtCountdown.setText(text);
    }

    /**
     * Ignores null or unchanged text. While highlighted, and if a first suggestion is stored, it
     * shows that suggestion in green whatever text arrived. Otherwise it types the text in white,
     * with a gravity chosen from txt's current horizontal gravity: left gives centre, right gives
     * left, centre gives right, and anything else is set at once without the effect.
     */
    public void showSuggestion(String text) {

        if (text == null) return;

        if (getContext() == null)
            return;

        if (typewriterText.getTextView() == null)
            return;

        if (!ObjectsCompat.equals(typewriterText.getTextView().getText().toString(), text)) {

            if (highlighted && currentSuggestion != null) {

                txt.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                typewriterText.setTextDelayed(currentSuggestion.getText(), Gravity.CENTER);
            } else {
                txt.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                // Only the horizontal bits decide the case; the vertical gravity is masked off.
                int align = txt.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;

                switch (align) {
                    case Gravity.LEFT:
                        typewriterText.setTextDelayed(text, Gravity.CENTER);
                        break;
                    case Gravity.RIGHT:
                        typewriterText.setTextDelayed(text, Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        break;
                    case Gravity.CENTER_HORIZONTAL:
                        typewriterText.setTextDelayed(text, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        break;

                    default:
                        typewriterText.setText(text);
                }
            }
        }
    }

    /**
     * Starts the lobby sound part-way through so that the track's ends fall at a fixed point after
     * the game start. It does nothing without a sound manager or when the fragment is not resumed.
     * Looping is turned off because the completion listener in playLoop restarts the track and
     * reschedules the fades.
     */
    public void seekLoop(long timeToEndInMS) {

        if (soundManager == null) return;
        if (!isResumed()) return;

        MediaPlayer player = getTickPlayer();
        player.setLooping(false);

        long duration = player.getDuration();

        // Remaining countdown plus the final seconds and one fade cycle
        long totalTime = Math.max(0L, Math.abs(timeToEndInMS) + 6000L + 6857L);

        //So we seek towards the end of the times we have to wait before the game starts
        long timeLeft = totalTime - (int) Math.floor((float) totalTime / duration) * duration;
        // Worked example with 60000 ms left and a 20000 ms track: totalTime is 72857, three whole
        // tracks fit in 60000, timeLeft is 12857, and the seek goes to 7143. The track then ends
        // after 12857 ms, and three full plays later it ends at 72857 ms.
        int seekInMS = (int) (duration - timeLeft);

        Timber.d("seekInMS: " + seekInMS
                + " timeLeft: " + timeLeft
                + " duration: " + duration
                + " Math.abs(timeToEndInMS): " + Math.abs(timeToEndInMS));

        if (seekInMS > 0) {

            // Playback begins only once the seek completes; the listener clears itself and skips
            // playing if the fragment is no longer resumed.
            player.setOnSeekCompleteListener(mp -> {

                player.setOnSeekCompleteListener(null);

                if (!isResumed()) return;

                playLoop(mp, seekInMS);
            });

            player.seekTo(seekInMS);
        } else {
            playLoop(player, seekInMS);
        }
    }

    /**
     * Each completion restarts the track and the fade schedule from 0, as long as the fragment is
     * resumed. soundManager.fade is called here with true, the opposite flag to stopLoop's.
     */
    public final void playLoop(MediaPlayer player, int seekInMS) {

        Timber.e("Loop: " + player.getDuration() + " seekInMS: " + seekInMS);

        player.setOnCompletionListener(mp -> {

            if (!isResumed()) return;

            player.seekTo(0);
            player.start();

            scheduleFades(0);
        });

        soundManager.fade(player, true);

        scheduleFades(seekInMS);
    }

    /**
     * Schedules five repeating colour changes, each 100 ms ahead of its point in a 6857 ms pattern
     * and shifted by where playback started. A task cancels the whole timer once more than 40000
     * minus seekInMS ms have passed.
     */
    public final void scheduleFades(int seekInMS) {

        if (loopTimer != null) {
            loopTimer.cancel();
        }

        loopTimer = new Timer();

        long startTime = System.currentTimeMillis();

        final int timeLimit = 40000 - seekInMS;

        // A start more than 40 s into the track leaves the new timer with no tasks.
        if (timeLimit < 0)
            return;

        // Points within one 6857 ms pattern, with the amount passed to selectColor at each; the
        // two arrays are read by the same index.
        int[] fadeOffsets = {0, 2142, 3428, 5571, 6214};
        float[] fadeAmounts = {1f, .75f, 1f, .7f, .4f};

        // The fade pattern repeats every 6857 ms
        int start = seekInMS % 6857;

        //Schedule fades
        try {

            for (int index = 0; index < fadeOffsets.length; index++) {

                // Worked example with seekInMS 7143: start is 286, so the offsets are 6471
                // (wrapped), 1756, 3042, 5185 and 5828 ms from now.
                int offset = fadeOffsets[index] - 100 - start;

                // The first point may be up to 100 ms late and is then clamped to fire now; for
                // seekInMS 0 its offset of -100 becomes 0 instead of a full cycle later. Later
                // points that have already passed move to the next cycle.
                if (index == 0 && offset < -100 || index > 0 && offset < 0) {
                    offset += 6857;
                }

                final int finalIndex = index;

                if (offset < 0)
                    offset = 0;

                // schedule with a Date and a period repeats with fixed delay, every 6857 ms from
                // startTime plus offset; an exception here ends the loop, leaving later points
                // unscheduled.
                loopTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        // This startTime is the local moment scheduling began, not the game start
                        // field it shadows.
                        if ((System.currentTimeMillis() - startTime) > timeLimit) {
                            loopTimer.cancel();
                            return;
                        }

                        planetsViewModel.selectColor(fadeAmounts[finalIndex]);
                    }
                }, new Date(startTime + offset), 6857);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores the first suggestion for the highlighted phase and rotates the rest. A failed result
     * is only logged, and a null or empty one changes nothing.
     */
    public final void onSuggestions(Result<List<Suggestion>> result) {

        if (result != null && result.isSuccessful() && result.getValue().size() > 0) {

            // The first suggestion is kept as the highlighted one and the rest rotate, taken from
            // a copy so that the result can be delivered again.
            final List<Suggestion> suggestions = new ArrayList<>(result.getValue());
            currentSuggestion = suggestions.remove(0);
            // Cancels the previous rotation before a new one starts, so two lists never rotate
            // side by side.
            clearSuggestion();

            if (suggestions.size() == 0)
                return;

            // A daemon timer that posts at once and then every getLobbySuggestionTime() ms.
            suggestionTimer = new Timer(true);
            // A one-element array lets the anonymous task advance its counter; with three rotating
            // suggestions it posts 0, 1, 2, 0 and so on.
            final int[] index = {0};

            suggestionTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    lobbyViewModel.getSuggestionText().postValue(suggestions.get(index[0]++ % suggestions.size()).getText());
                }
            }, 0, AppSettings.getLobbySuggestionTime());
        } else if (result != null && !result.isSuccessful()) {
            Timber.e(result.getError());
        }
    }

}
