/*
 * Gives a SettingsActivity its sound manager and navigator, asking each stored provider once per
 * injectMembers call and writing the results into the activity's public fields through two static
 * setters.
 */
package app.core.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.SettingsActivity;

import app.navigation.SettingsNavigator;
import app.sound.SoundManager;

public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<SettingsNavigator> navigatorProvider;

  public SettingsActivityInjector(Provider<SoundManager> soundManagerProvider, Provider<SettingsNavigator> navigatorProvider) {
    this.soundManagerProvider = soundManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SoundManager> soundManagerProvider, Provider<SettingsNavigator> navigatorProvider) {
    return new SettingsActivityInjector(soundManagerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The sound manager is assigned before the navigator; a provider that throws leaves the later
    // field unset.
    injectSoundManager(instance, soundManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSoundManager(SettingsActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectNavigator(SettingsActivity instance, SettingsNavigator navigator) {
    // Public field write across packages, so SettingsActivity has to keep navigator public.
    instance.navigator = navigator;
  }
}
