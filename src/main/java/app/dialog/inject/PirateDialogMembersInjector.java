package app.dialog.inject;

import i.b_2;

import show.tenten.dialogs.PirateDialog;

import app.helpers.LicenseChecker;

public final class PirateDialogMembersInjector implements b_2<PirateDialog> {
  /**
   * Assigns licenseChecker directly; it stays null until this is called.
   */
  public static void injectDependency(PirateDialog instance, LicenseChecker dependency) {
    instance.licenseChecker = dependency;
  }
}
