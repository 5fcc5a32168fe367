package app.ui.fragments;

import i.b_2;

import app.sound.SoundManager;

/**
 * Member injector that sets the SoundManager field on a GameFragment.
 */
public final class GameFragment_MembersInjector implements b_2<GameFragment> {

  public static void injectSoundManager(GameFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
