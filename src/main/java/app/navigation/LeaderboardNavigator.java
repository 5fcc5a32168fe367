/*
 * Shows the leaderboard screen of a LeaderboardActivity by swapping a LeaderboardFragment for the
 * chosen period into the bottom container.
 */
package app.navigation;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import show.tenten.R;
import show.tenten.activities.LeaderboardActivity;
import show.tenten.fragments.LeaderboardFragment;

import app.game.LeaderboardViewModel;

public class LeaderboardNavigator extends Navigator {

    public final int bottomContainerId = R.id.containerBottom;

    @Inject
    public LeaderboardNavigator(@NonNull LeaderboardActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Each call replaces the bottom fragment with a new one, even for the same period, and runs no
     * completion.
     */
    public void showLeaderboard(LeaderboardViewModel.Period period) {
        replaceFragment(bottomContainerId, null, LeaderboardFragment.newInstance(period));
    }
}
