package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.api.AppEngineAPI;
import show.tenten.fragments.QuestionFragment;

import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Three independent setters. The soundPlayer, appEngineApi and roundService fields are overwritten
 * on each call, with no null check.
 */
public final class QuestionFragmentInjector implements MembersInjector<QuestionFragment> {
  public final Provider<SoundManager> soundPlayerProvider;
  public final Provider<AppEngineAPI> appEngineApiProvider;
  public final Provider<FirestoreRepository> roundServiceProvider;

  public QuestionFragmentInjector(Provider<SoundManager> soundPlayerProvider, Provider<AppEngineAPI> appEngineApiProvider, Provider<FirestoreRepository> roundServiceProvider) {
    this.soundPlayerProvider = soundPlayerProvider;
    this.appEngineApiProvider = appEngineApiProvider;
    this.roundServiceProvider = roundServiceProvider;
  }

  public static MembersInjector<QuestionFragment> create(Provider<SoundManager> soundPlayerProvider, Provider<AppEngineAPI> appEngineApiProvider, Provider<FirestoreRepository> roundServiceProvider) {
    return new QuestionFragmentInjector(soundPlayerProvider, appEngineApiProvider, roundServiceProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    injectSoundPlayer(instance, soundPlayerProvider.get());
    injectAppEngineApi(instance, appEngineApiProvider.get());
    injectRoundService(instance, roundServiceProvider.get());
  }

  public static void injectSoundPlayer(QuestionFragment instance, SoundManager soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  public static void injectAppEngineApi(QuestionFragment instance, AppEngineAPI appEngineApi) {
    instance.appEngineApi = appEngineApi;
  }

  public static void injectRoundService(
      QuestionFragment instance, FirestoreRepository roundService) {
    instance.roundService = roundService;
  }
}
