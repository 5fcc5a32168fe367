package app.core.injection;

import i.b_2;

import show.tenten.activities.SettingsActivity;

import app.navigation.SettingsNavigator;
import app.sound.SoundManager;

/**
 * Assigns the SettingsActivity dependencies.
 */
public final class SettingsActivityInjector implements b_2<SettingsActivity> {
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
