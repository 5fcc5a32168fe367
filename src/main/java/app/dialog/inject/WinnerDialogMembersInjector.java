package app.dialog.inject;

import i.b_2;

import show.tenten.dialogs.WinnerDialog;

import app.sound.SoundManager;

public final class WinnerDialogMembersInjector implements b_2<WinnerDialog> {
  public static void injectDependency(WinnerDialog instance, SoundManager dependency) {
    instance.soundManager = dependency;
  }
}
