package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.WinnerDialog;

import app.sound.SoundManager;

public final class WinnerDialogMembersInjector implements MembersInjector<WinnerDialog> {
  public final Provider<SoundManager> dependencyProvider;

  public WinnerDialogMembersInjector(Provider<SoundManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<WinnerDialog> create(Provider<SoundManager> dependencyProvider) {
    return new WinnerDialogMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(WinnerDialog instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(WinnerDialog instance, SoundManager dependency) {
    instance.soundManager = dependency;
  }
}
