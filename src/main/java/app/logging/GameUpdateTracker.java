/*
 * Watches the stream of game updates and reports anomalies to Answers. track keeps a history of
 * distinct consecutive updates and, on each change, checks whether the metronome moved in an
 * unexpected way. countEvent keeps a running counter per event name for document requests. Every
 * report also goes to Timber at debug level, which CrashlyticsTree and FirebaseTree discard.
 */
package app.logging;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

import show.tenten.pojo.GameUpdate;

public class GameUpdateTracker {

    public final HashMap<String, Integer> counters = new HashMap<>();
    public final ArrayList<Stamped<GameUpdate>> history = new ArrayList<>();

    public void track(GameUpdate update) {
        if(update == null)
            return;
        Stamped<GameUpdate> stampedUpdate = new Stamped<>(update);
        Stamped<GameUpdate> latest = getLatest();
        if(latest != null) {
            // An update equal to the latest one is ignored entirely, so repeated deliveries
            // neither grow the history nor trigger jump checks.
            if(!latest.value.equals(update)) {
                checkMetronomeJump(latest, stampedUpdate);
                history.add(stampedUpdate);
            }
        } else {
            history.add(stampedUpdate);
        }
    }

    public void requestGameDocument() {
        countEvent("request_game_document");
    }

    public void requestGameUpdateDocument() {
        countEvent("request_game_update_document");
    }

    public final void countEvent(String event) {
        Integer lastValue = counters.get(event);
        // Counts start at 1 and each event carries the running total; for example, the third
        // request_game_document call sends 3.
        Integer value = lastValue == null ? 1 : lastValue + 1;
        counters.put(event, value);
        logEvent(
                new CustomEvent("game_update")
                        .putCustomAttribute(event, value)
        );
    }

    public final void checkMetronomeJump(Stamped<GameUpdate> previousStamped, Stamped<GameUpdate> currentStamped) {
        GameUpdate previousUpdate = previousStamped.value;
        GameUpdate currentUpdate = currentStamped.value;
        // Example: metronome 2 round 1 to metronome 4 round 1 is a change, it is not a restart,
        // and (2+1)%6 is 3, so it is logged as from: 2 rnd: 2 to: 4 rnd: 2, with rounds printed
        // one-based.
        if(hasStateChanged(previousUpdate, currentUpdate)) {
            if(isRestartJump(previousUpdate, currentUpdate))
                return;
            if(isExpectedTransition(previousUpdate, currentUpdate))
                return;

            String jumpDescription = String.format(
                    "from: %s rnd: %s to: %s rnd: %s",
                    previousUpdate.getMetronom(),
                    previousUpdate.getRound() + 1,
                    currentUpdate.getMetronom(),
                    currentUpdate.getRound() + 1
            );
            logEvent(
                    new CustomEvent("game_update")
                            .putCustomAttribute("metronome_jump", jumpDescription)
            );
        }
    }

    public final boolean isRestartJump(GameUpdate previousUpdate, GameUpdate currentUpdate) {
        return previousUpdate.getMetronom() == 0
            && currentUpdate.getRound() == 0
            && currentUpdate.getMetronom() == 2;
    }

    public final boolean isExpectedTransition(GameUpdate previousUpdate, GameUpdate currentUpdate) {
        // Two moves are allowed: a step to the next metronome value within the same round,
        // wrapping 5 to 0, and any drop from 4 or above to 0 or 1, whatever the rounds are.
        return (previousUpdate.getMetronom() >= 4 && (currentUpdate.getMetronom() == 0 || currentUpdate.getMetronom() == 1))
                ||
                ((previousUpdate.getMetronom() + 1) % 6 == currentUpdate.getMetronom()
                        && previousUpdate.getRound() == currentUpdate.getRound());
    }

    public final boolean hasStateChanged(GameUpdate previousUpdate, GameUpdate currentUpdate) {
        // A round that goes backwards while the metronome value stays the same does not count as a
        // change.
        return previousUpdate.getMetronom() != currentUpdate.getMetronom()
                || previousUpdate.getRound() < currentUpdate.getRound();
    }

    public final void logEvent(CustomEvent event) {
        Timber.d(event.toString());
        Answers.getInstance().logCustom(event);
    }

    public final Stamped<GameUpdate> getLatest() {
        // Returns null while the history is empty, which track uses to accept the first update
        // without a check.
        int i = history.size() - 1;
        if(i > -1) {
            return history.get(i);
        } else {
            return null;
        }
    }

    public static final class Stamped<T> {

        public final T value;

        public Stamped(T value) {
            this.value = value;
        }

    }
}
