/*
 * Keeps leaderboard screen state and derives two Firestore-backed streams from the selected
 * period. Through Transformations.switchMap, setting periodLiveData moves both the leaderboard and
 * the current user's winner entry onto the documents for that period. Observers of leaderboard or
 * winner therefore follow period changes without resubscribing. The loading flag and selected
 * index are plain holders that the UI reads and writes through the getters.
 */
package app.game;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import javax.inject.Inject;

import show.tenten.pojo.LeaderBoard;
import show.tenten.pojo.Winner;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.result.Result;
import app.helpers.AnalyticsTracker;

/**
 * The leaderboard view model
 */
public class LeaderboardViewModel extends BaseViewModel {

    /**
     * The leaderboard period type
     */
    public enum Period {
        WEEK, ALLTIME
    }

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<Period> periodLiveData = new MutableLiveData<>();
    public final LiveData<Result<Winner>> winner;
    public final LiveData<Result<LeaderBoard>> leaderboard;

    @Inject
    public LeaderboardViewModel(AppExecutors appExecutors, FirestoreRepository repository) {
        super(appExecutors);

        // The period is given a value before the switchMap streams are built, so once leaderboard
        // or winner is observed it maps ALLTIME right away.
        periodLiveData.setValue(Period.ALLTIME);
        loadingLiveData.setValue(false);
        // Starts at -1, which is below any valid list position.
        selectedIndex.setValue(-1);

        // Each period change builds a new DocumentLiveData, and switchMap drops the previous one,
        // so the old document stops feeding this stream. When null is returned, the output is left
        // without a source and keeps its last value.
        leaderboard = Transformations.switchMap(periodLiveData, period -> {
            if (period != null) {
                switch (period) {
                    case ALLTIME:
                        return new DocumentLiveData<>(repository.getAllTimeDocument(), LeaderBoard.class);
                    case WEEK:
                        return new DocumentLiveData<>(repository.getWeekDocument(), LeaderBoard.class);
                    default:
                        return null;
                }
            }
            return null;
        });

        // This mirrors the leaderboard mapping, so both streams always point at the same period.
        winner = Transformations.switchMap(periodLiveData, period -> {
            if (period != null) {
                switch (period) {
                    case ALLTIME:
                        // The user id is fetched inside the mapping on each period change, rather
                        // than once at construction.
                        return new DocumentLiveData<>(repository.getAllTimeWinnerDocument(AnalyticsTracker.getUserId()), Winner.class);
                    case WEEK:
                        return new DocumentLiveData<>(repository.getWeekWinnerDocument(AnalyticsTracker.getUserId()), Winner.class);
                    default:
                        return null;
                }
            }
            return null;
        });
    }

    public MutableLiveData<Period> getPeriod() {
        return periodLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<Result<Winner>> getWinner() {
        return winner;
    }

    public LiveData<Result<LeaderBoard>> getLeaderboard() {
        return leaderboard;
    }
}
