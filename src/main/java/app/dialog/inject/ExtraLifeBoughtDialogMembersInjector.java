/*
 * Dagger members injector that takes a SoundManager from its provider and stores it in an
 * ExtraLifeBoughtDialog's soundManager field.
 */
package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.ExtraLifeBoughtDialog;

import app.sound.SoundManager;

public final class ExtraLifeBoughtDialogMembersInjector implements MembersInjector<ExtraLifeBoughtDialog> {
  public final Provider<SoundManager> soundManagerProvider;

  public ExtraLifeBoughtDialogMembersInjector(Provider<SoundManager> soundManagerProvider) {
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<ExtraLifeBoughtDialog> create(Provider<SoundManager> soundManagerProvider) {
    return new ExtraLifeBoughtDialogMembersInjector(soundManagerProvider);
  }

  @Override
  public void injectMembers(ExtraLifeBoughtDialog instance) {
    // A value is fetched from the provider on each injection. Injecting the same dialog twice
    // replaces the field with whatever the provider returns next.
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Assigns the sound manager field; the dialog sees null until this runs.
   */
  public static void injectSoundManager(ExtraLifeBoughtDialog instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
