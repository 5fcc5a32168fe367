package app.core.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.SettingsActivity;

import app.navigation.SettingsNavigator;
import app.sound.SoundManager;

/**
 * Assigns the SettingsActivity dependencies.
 */
public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  public final Provider<SoundManager> musicManagerProvider;
  public final Provider<SettingsNavigator> preferencesProvider;

  public SettingsActivityInjector(Provider<SoundManager> musicManagerProvider, Provider<SettingsNavigator> preferencesProvider) {
    this.musicManagerProvider = musicManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SoundManager> musicManagerProvider, Provider<SettingsNavigator> preferencesProvider) {
    return new SettingsActivityInjector(musicManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectNavigator(instance, musicManagerProvider.get());
    injectSettingsStore(instance, preferencesProvider.get());
  }

  /**
   * Sets musicManager with the sound manager.
   */
  public static void injectNavigator(SettingsActivity instance, SoundManager musicManager) {
    instance.musicManager = musicManager;
  }

  /**
   * Sets preferences with the settings navigator.
   */
  public static void injectSettingsStore(SettingsActivity instance, SettingsNavigator preferences) {
    instance.preferences = preferences;
  }
}
