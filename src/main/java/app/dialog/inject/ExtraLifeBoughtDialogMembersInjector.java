package app.dialog.inject;

import i.b_2;

import show.tenten.dialogs.ExtraLifeBoughtDialog;

import app.sound.SoundManager;

public final class ExtraLifeBoughtDialogMembersInjector implements b_2<ExtraLifeBoughtDialog> {
  /**
   * Assigns the sound player field; the dialog sees null until this runs.
   */
  public static void injectDependency(ExtraLifeBoughtDialog instance, SoundManager dependency) {
    instance.soundPlayer = dependency;
  }
}
