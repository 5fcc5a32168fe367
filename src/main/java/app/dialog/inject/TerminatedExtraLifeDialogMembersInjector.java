package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.TerminatedExtraLifeDialog;

import app.sound.SoundManager;

public final class TerminatedExtraLifeDialogMembersInjector implements MembersInjector<TerminatedExtraLifeDialog> {
  public final Provider<SoundManager> dependencyProvider;

  public TerminatedExtraLifeDialogMembersInjector(Provider<SoundManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<TerminatedExtraLifeDialog> create(Provider<SoundManager> dependencyProvider) {
    return new TerminatedExtraLifeDialogMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(TerminatedExtraLifeDialog instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(TerminatedExtraLifeDialog instance, SoundManager dependency) {
    instance.soundManager = dependency;
  }
}
