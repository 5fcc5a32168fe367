/*
 * A Dagger members injector for QuestionFragment. injectMembers draws a SoundManager, an
 * AppEngineAPI and a FirestoreRepository from their providers and writes each into the fragment
 * through its own static setter.
 */
package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.api.AppEngineAPI;
import show.tenten.fragments.QuestionFragment;

import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Three independent setters. The soundManager, appEngineApi and repository fields are overwritten
 * on each call, with no null check.
 */
public final class QuestionFragmentInjector implements MembersInjector<QuestionFragment> {
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<AppEngineAPI> appEngineApiProvider;
  public final Provider<FirestoreRepository> repositoryProvider;

  public QuestionFragmentInjector(Provider<SoundManager> soundManagerProvider, Provider<AppEngineAPI> appEngineApiProvider, Provider<FirestoreRepository> repositoryProvider) {
    this.soundManagerProvider = soundManagerProvider;
    this.appEngineApiProvider = appEngineApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuestionFragment> create(Provider<SoundManager> soundManagerProvider, Provider<AppEngineAPI> appEngineApiProvider, Provider<FirestoreRepository> repositoryProvider) {
    // create calls no provider. The three dependencies are resolved only when injectMembers runs.
    return new QuestionFragmentInjector(soundManagerProvider, appEngineApiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // The order is sound manager, API client, repository. If a get() throws, the fields set before
    // it remain set.
    injectSoundManager(instance, soundManagerProvider.get());
    injectAppEngineApi(instance, appEngineApiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectSoundManager(QuestionFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectAppEngineApi(QuestionFragment instance, AppEngineAPI appEngineApi) {
    instance.appEngineApi = appEngineApi;
  }

  public static void injectRepository(
      QuestionFragment instance, FirestoreRepository repository) {
    instance.repository = repository;
  }
}
