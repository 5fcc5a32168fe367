/*
 * Injects the sound manager that GameFragment uses to obtain and release media players.
 * injectMembers takes one SoundManager from the provider, and the static setter writes it to the
 * fragment's soundManager field.
 */
package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.sound.SoundManager;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  /**
   * Held until injectMembers asks it for an instance.
   */
  public final Provider<SoundManager> soundManagerProvider;

  public GameFragment_MembersInjector(Provider<SoundManager> soundManagerProvider) {
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<GameFragment> create(Provider<SoundManager> soundManagerProvider) {
    return new GameFragment_MembersInjector(soundManagerProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    injectSoundManager(instance, soundManagerProvider.get());
  }


  public static void injectSoundManager(GameFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
