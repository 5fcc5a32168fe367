/*
 * Dagger members injector that takes a SoundManager from its provider and stores it in an
 * ExtraLifeReceivedDialog's soundManager field.
 */
package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.ExtraLifeReceivedDialog;

import app.sound.SoundManager;

public final class ExtraLifeReceivedDialogMembersInjector implements MembersInjector<ExtraLifeReceivedDialog> {
  public final Provider<SoundManager> soundManagerProvider;

  public ExtraLifeReceivedDialogMembersInjector(Provider<SoundManager> soundManagerProvider) {
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<ExtraLifeReceivedDialog> create(Provider<SoundManager> soundManagerProvider) {
    return new ExtraLifeReceivedDialogMembersInjector(soundManagerProvider);
  }

  @Override
  public void injectMembers(ExtraLifeReceivedDialog instance) {
    // A value is fetched from the provider on each injection. Injecting the same dialog twice
    // replaces the field with whatever the provider returns next.
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Assigns the sound manager field; the dialog sees null until this runs.
   */
  public static void injectSoundManager(ExtraLifeReceivedDialog instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
