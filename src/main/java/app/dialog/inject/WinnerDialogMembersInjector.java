/*
 * Dagger members injector that takes a SoundManager from its provider and stores it in a
 * WinnerDialog's soundManager field.
 */
package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.WinnerDialog;

import app.sound.SoundManager;

public final class WinnerDialogMembersInjector implements MembersInjector<WinnerDialog> {
  public final Provider<SoundManager> soundManagerProvider;

  public WinnerDialogMembersInjector(Provider<SoundManager> soundManagerProvider) {
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<WinnerDialog> create(Provider<SoundManager> soundManagerProvider) {
    return new WinnerDialogMembersInjector(soundManagerProvider);
  }

  @Override
  public void injectMembers(WinnerDialog instance) {
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * This assigns the field directly, so the dialog sees null there until it runs.
   */
  public static void injectSoundManager(WinnerDialog instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
