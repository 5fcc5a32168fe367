/*
 * Dagger members injector that takes a SoundManager from its provider and stores it in a
 * TerminatedExtraLifeDialog's soundManager field.
 */
package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.TerminatedExtraLifeDialog;

import app.sound.SoundManager;

public final class TerminatedExtraLifeDialogMembersInjector implements MembersInjector<TerminatedExtraLifeDialog> {
  public final Provider<SoundManager> soundManagerProvider;

  public TerminatedExtraLifeDialogMembersInjector(Provider<SoundManager> soundManagerProvider) {
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<TerminatedExtraLifeDialog> create(Provider<SoundManager> soundManagerProvider) {
    return new TerminatedExtraLifeDialogMembersInjector(soundManagerProvider);
  }

  @Override
  public void injectMembers(TerminatedExtraLifeDialog instance) {
    injectSoundManager(instance, soundManagerProvider.get());
  }

  /**
   * Being static, this can be called with any SoundManager and no provider. It overwrites any
   * value already set.
   */
  public static void injectSoundManager(TerminatedExtraLifeDialog instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
