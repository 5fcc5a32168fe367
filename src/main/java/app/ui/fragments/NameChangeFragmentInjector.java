package app.ui.fragments;

import d.p.ViewModelProvider;

import i.MembersInjector;

import show.tenten.fragments.NameChangeFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Plain field assignment per dependency. A null argument is stored as is, so nothing here fails on
 * it, and the order of calls does not matter.
 */
public final class NameChangeFragmentInjector implements MembersInjector<NameChangeFragment> {
  public static void injectViewModelFactory(
      NameChangeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExecutors(NameChangeFragment instance, AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectNameService(
      NameChangeFragment instance, FirestoreRepository nameService) {
    instance.nameService = nameService;
  }

  public static void injectUserSession(NameChangeFragment instance, SoundManager userSession) {
    instance.userSession = userSession;
  }
}
