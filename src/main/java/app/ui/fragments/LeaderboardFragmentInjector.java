package app.ui.fragments;

import d.p.ViewModelProvider;

import i.MembersInjector;

import show.tenten.fragments.LeaderboardFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Each static method writes one dependency into a fragment field, so those fields must stay
 * accessible from this package under these names.
 */
public final class LeaderboardFragmentInjector implements MembersInjector<LeaderboardFragment> {
  public static void injectSoundManager(LeaderboardFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectViewModelFactory(
      LeaderboardFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppExecutors(LeaderboardFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectFirestoreRepository(
      LeaderboardFragment instance, FirestoreRepository firestoreRepository) {
    instance.firestoreRepository = firestoreRepository;
  }
}
