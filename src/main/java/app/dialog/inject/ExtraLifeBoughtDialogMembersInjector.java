package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.ExtraLifeBoughtDialog;

import app.sound.SoundManager;

public final class ExtraLifeBoughtDialogMembersInjector implements MembersInjector<ExtraLifeBoughtDialog> {
  public final Provider<SoundManager> dependencyProvider;

  public ExtraLifeBoughtDialogMembersInjector(Provider<SoundManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<ExtraLifeBoughtDialog> create(Provider<SoundManager> dependencyProvider) {
    return new ExtraLifeBoughtDialogMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(ExtraLifeBoughtDialog instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Assigns the sound player field; the dialog sees null until this runs.
   */
  public static void injectDependency(ExtraLifeBoughtDialog instance, SoundManager dependency) {
    instance.soundPlayer = dependency;
  }
}
