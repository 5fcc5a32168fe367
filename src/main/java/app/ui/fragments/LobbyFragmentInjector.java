package app.ui.fragments;

import i.MembersInjector;

import show.tenten.fragments.LobbyFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;

/**
 * Each setter overwrites its field, so a later call replaces an earlier value.
 */
public final class LobbyFragmentInjector implements MembersInjector<LobbyFragment> {
  public static void injectAppConfig(LobbyFragment instance, AppExecutors appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAudioManager(LobbyFragment instance, SoundManager audioManager) {
    instance.audioManager = audioManager;
  }
}
