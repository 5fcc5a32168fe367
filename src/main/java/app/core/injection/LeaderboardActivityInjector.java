package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.LeaderboardActivity;

import app.navigation.LeaderboardNavigator;
import app.sound.SoundManager;

/**
 * Assigns the LeaderboardActivity dependencies.
 */
public final class LeaderboardActivityInjector implements MembersInjector<LeaderboardActivity> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<SoundManager> musicManagerProvider;
  public final Provider<LeaderboardNavigator> periodSelectorProvider;

  public LeaderboardActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> musicManagerProvider, Provider<LeaderboardNavigator> periodSelectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.periodSelectorProvider = periodSelectorProvider;
  }

  public static MembersInjector<LeaderboardActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> musicManagerProvider, Provider<LeaderboardNavigator> periodSelectorProvider) {
    return new LeaderboardActivityInjector(viewModelFactoryProvider, musicManagerProvider, periodSelectorProvider);
  }

  @Override
  public void injectMembers(LeaderboardActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, musicManagerProvider.get());
    injectLeaderboardStore(instance, periodSelectorProvider.get());
  }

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
