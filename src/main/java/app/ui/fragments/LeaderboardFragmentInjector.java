/*
 * A Dagger members injector for LeaderboardFragment. It holds one provider for each dependency.
 * injectMembers pulls a value from each provider and passes it to a static setter that writes one
 * field of the fragment, in this order: sound manager, view-model factory, executors, repository.
 * The static setters can also be called directly to set a single field.
 */
package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.LeaderboardFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

public final class LeaderboardFragmentInjector implements MembersInjector<LeaderboardFragment> {
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<FirestoreRepository> repositoryProvider;

  public LeaderboardFragmentInjector(Provider<SoundManager> soundManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FirestoreRepository> repositoryProvider) {
    this.soundManagerProvider = soundManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LeaderboardFragment> create(Provider<SoundManager> soundManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FirestoreRepository> repositoryProvider) {
    // create only wraps the constructor. It calls no provider, so the dependencies are resolved
    // when injectMembers runs.
    return new LeaderboardFragmentInjector(soundManagerProvider, viewModelFactoryProvider, appExecutorsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    // Each get() runs just before its setter. If a provider throws, the fields before it are
    // already set and the ones after it stay untouched.
    injectSoundManager(instance, soundManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectSoundManager(LeaderboardFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectViewModelFactory(
      LeaderboardFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored in the field named viewModelFactory3.
    instance.viewModelFactory3 = viewModelFactory;
  }

  public static void injectAppExecutors(LeaderboardFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectRepository(
      LeaderboardFragment instance, FirestoreRepository repository) {
    instance.repository = repository;
  }
}
