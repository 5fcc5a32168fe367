package app.dialog.inject;

import i.b_2;

import show.tenten.dialogs.ExtraLifeReceivedDialog;

import app.sound.SoundManager;

public final class ExtraLifeReceivedDialogMembersInjector implements b_2<ExtraLifeReceivedDialog> {
  /**
   * Assigns the sound player field; the dialog sees null until this runs.
   */
  public static void injectDependency(ExtraLifeReceivedDialog instance, SoundManager dependency) {
    instance.soundPlayer = dependency;
  }
}
