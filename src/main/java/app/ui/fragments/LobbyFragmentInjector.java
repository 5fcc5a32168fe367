package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.LobbyFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;

/**
 * Each setter overwrites its field, so a later call replaces an earlier value.
 */
public final class LobbyFragmentInjector implements MembersInjector<LobbyFragment> {
  public final Provider<AppExecutors> appConfigProvider;
  public final Provider<SoundManager> audioManagerProvider;

  public LobbyFragmentInjector(Provider<AppExecutors> appConfigProvider, Provider<SoundManager> audioManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<LobbyFragment> create(Provider<AppExecutors> appConfigProvider, Provider<SoundManager> audioManagerProvider) {
    return new LobbyFragmentInjector(appConfigProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(LobbyFragment instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectAppConfig(LobbyFragment instance, AppExecutors appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAudioManager(LobbyFragment instance, SoundManager audioManager) {
    instance.audioManager = audioManager;
  }
}
