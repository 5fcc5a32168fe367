/*
 * A Dagger members injector for LobbyFragment. injectMembers draws an AppExecutors and a
 * SoundManager from their providers and writes each one into the fragment through its own static
 * setter.
 */
package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.LobbyFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;

public final class LobbyFragmentInjector implements MembersInjector<LobbyFragment> {
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<SoundManager> soundManagerProvider;

  public LobbyFragmentInjector(Provider<AppExecutors> appExecutorsProvider, Provider<SoundManager> soundManagerProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<LobbyFragment> create(Provider<AppExecutors> appExecutorsProvider, Provider<SoundManager> soundManagerProvider) {
    return new LobbyFragmentInjector(appExecutorsProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(LobbyFragment instance) {
    // The executors are set before the sound manager. If the second get() throws, the executors
    // field is still set.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  public static void injectAppExecutors(LobbyFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectSoundManager(LobbyFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
