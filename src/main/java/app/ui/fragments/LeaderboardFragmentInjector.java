package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.LeaderboardFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Each static method writes one dependency into a fragment field, so those fields must stay
 * accessible from this package under these names.
 */
public final class LeaderboardFragmentInjector implements MembersInjector<LeaderboardFragment> {
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<FirestoreRepository> firestoreRepositoryProvider;

  public LeaderboardFragmentInjector(Provider<SoundManager> soundManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FirestoreRepository> firestoreRepositoryProvider) {
    this.soundManagerProvider = soundManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.firestoreRepositoryProvider = firestoreRepositoryProvider;
  }

  public static MembersInjector<LeaderboardFragment> create(Provider<SoundManager> soundManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FirestoreRepository> firestoreRepositoryProvider) {
    return new LeaderboardFragmentInjector(soundManagerProvider, viewModelFactoryProvider, appExecutorsProvider, firestoreRepositoryProvider);
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    injectSoundManager(instance, soundManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectFirestoreRepository(instance, firestoreRepositoryProvider.get());
  }

  public static void injectSoundManager(LeaderboardFragment instance, SoundManager soundManager) {
    instance.audioManager = soundManager;
  }

  public static void injectViewModelFactory(
      LeaderboardFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory3 = viewModelFactory;
  }

  public static void injectAppExecutors(LeaderboardFragment instance, AppExecutors appExecutors) {
    instance.appSettings = appExecutors;
  }

  public static void injectFirestoreRepository(
      LeaderboardFragment instance, FirestoreRepository firestoreRepository) {
    instance.queryFactory = firestoreRepository;
  }
}
