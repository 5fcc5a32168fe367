package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.activities.LeaderboardActivity;

import app.navigation.LeaderboardNavigator;
import app.sound.SoundManager;

/**
 * Assigns the LeaderboardActivity dependencies.
 */
public final class LeaderboardActivityInjector implements b_2<LeaderboardActivity> {
  public static void injectViewModelFactory(LeaderboardActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets musicManager with the sound manager.
   */
  public static void injectNavigator(LeaderboardActivity instance, SoundManager musicManager) {
    instance.musicManager = musicManager;
  }

  /**
   * Sets periodSelector with the leaderboard navigator.
   */
  public static void injectLeaderboardStore(LeaderboardActivity instance,
      LeaderboardNavigator periodSelector) {
    instance.periodSelector = periodSelector;
  }
}
