package app.game;

import androidx.lifecycle.LiveData;

import d.p.p_2;
import d.p.u_2;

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
        /**
         * Each period selects a different leaderboard document and winner document.
         */
        WEEK, ALLTIME
    }

    public p_2<Boolean> loadingLiveData = new p_2<>();
    public p_2<Integer> selectedIndex = new p_2<>();
    public p_2<Period> periodLiveData = new p_2<>();
    public final LiveData<Result<Winner>> winner;
    public final LiveData<Result<LeaderBoard>> leaderboard;

    @Inject
    public LeaderboardViewModel(AppExecutors appExecutors, FirestoreRepository repository) {
        super(appExecutors);

        // ALLTIME is set before the switchMaps are built, so the first observer loads the all-time
        // documents.
        periodLiveData.b(Period.ALLTIME);
        loadingLiveData.b(false);
        // -1 means no row is selected.
        selectedIndex.b(-1);

        // Whenever the period changes, this swaps in a new document LiveData and stops following
        // the old one.
        leaderboard = u_2.a(periodLiveData, period -> {
            if (period != null) {
                switch (period) {
                    case ALLTIME:
                        return new DocumentLiveData<>(repository.getAllTimeDocument(), LeaderBoard.class);
                    case WEEK:
                        return new DocumentLiveData<>(repository.getWeekDocument(), LeaderBoard.class);
                    default:
                        // The default branch returns null, which leaves the result with no source
                        // for an unknown period.
                        return null;
                }
            }
            return null;
        });

        // The winner is looked up by the current user id, read at the time of each period change.
        winner = u_2.a(periodLiveData, period -> {
            if (period != null) {
                switch (period) {
                    case ALLTIME:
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

    public p_2<Period> getPeriod() {
        return periodLiveData;
    }

    public p_2<Boolean> getLoading() {
        return loadingLiveData;
    }

    public p_2<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<Result<Winner>> getWinner() {
        return winner;
    }

    public LiveData<Result<LeaderBoard>> getLeaderboard() {
        return leaderboard;
    }
}
