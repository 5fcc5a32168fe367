package app.dialog.inject;

import i.b_2;

import show.tenten.dialogs.TerminatedExtraLifeDialog;

import app.sound.SoundManager;

public final class TerminatedExtraLifeDialogMembersInjector implements b_2<TerminatedExtraLifeDialog> {
  public static void injectDependency(TerminatedExtraLifeDialog instance, SoundManager dependency) {
    instance.soundManager = dependency;
  }
}
