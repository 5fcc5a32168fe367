/*
 * Dagger members injector that takes a LicenseChecker from its provider and assigns it to a
 * PirateDialog's pirateChecker field.
 */
package app.dialog.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.dialogs.PirateDialog;

import app.helpers.LicenseChecker;

public final class PirateDialogMembersInjector implements MembersInjector<PirateDialog> {
  public final Provider<LicenseChecker> dependencyProvider;

  public PirateDialogMembersInjector(Provider<LicenseChecker> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<PirateDialog> create(Provider<LicenseChecker> dependencyProvider) {
    return new PirateDialogMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(PirateDialog instance) {
    // The provider is read on each call, so each injected dialog gets whatever instance that
    // binding yields.
    injectDependency(instance, dependencyProvider.get());
  }

  /**
   * Assigns pirateChecker directly; it stays null until this is called.
   */
  public static void injectDependency(PirateDialog instance, LicenseChecker dependency) {
    instance.pirateChecker = dependency;
  }
}
