package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.ExtraLifeReceivedDialog;

import app.sound.SoundManager;

public final class ExtraLifeReceivedDialogMembersInjector implements MembersInjector<ExtraLifeReceivedDialog> {
  public final Provider<SoundManager> dependencyProvider;

  public ExtraLifeReceivedDialogMembersInjector(Provider<SoundManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<ExtraLifeReceivedDialog> create(Provider<SoundManager> dependencyProvider) {
    return new ExtraLifeReceivedDialogMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(ExtraLifeReceivedDialog instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Assigns the sound player field; the dialog sees null until this runs.
   */
  public static void injectDependency(ExtraLifeReceivedDialog instance, SoundManager dependency) {
    instance.soundPlayer = dependency;
  }
}
