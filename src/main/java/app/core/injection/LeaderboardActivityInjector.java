/*
 * Injects a LeaderboardActivity with its view-model factory, sound manager and navigator: each
 * stored provider is asked once per injectMembers call and its result goes to a static setter that
 * assigns the public field.
 */
package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.LeaderboardActivity;

import app.navigation.LeaderboardNavigator;
import app.sound.SoundManager;

/**
 * One injector can serve many activity instances, because it holds only providers and asks them
 * again on every injectMembers call.
 */
public final class LeaderboardActivityInjector implements MembersInjector<LeaderboardActivity> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<LeaderboardNavigator> navigatorProvider;

  public LeaderboardActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> soundManagerProvider, Provider<LeaderboardNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LeaderboardActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SoundManager> soundManagerProvider, Provider<LeaderboardNavigator> navigatorProvider) {
    return new LeaderboardActivityInjector(viewModelFactoryProvider, soundManagerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LeaderboardActivity instance) {
    // Order is view-model factory, sound manager, then navigator; a failing get() stops the
    // remaining assignments.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelFactory(LeaderboardActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSoundManager(LeaderboardActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectNavigator(LeaderboardActivity instance,
      LeaderboardNavigator navigator) {
    // Written directly, so LeaderboardActivity must expose navigator as a public field.
    instance.navigator = navigator;
  }
}
