package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.NameChangeFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Plain field assignment per dependency. A null argument is stored as is, so nothing here fails on
 * it, and the order of calls does not matter.
 */
public final class NameChangeFragmentInjector implements MembersInjector<NameChangeFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<AppExecutors> executorsProvider;
  public final Provider<FirestoreRepository> nameServiceProvider;
  public final Provider<SoundManager> userSessionProvider;

  public NameChangeFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> executorsProvider, Provider<FirestoreRepository> nameServiceProvider, Provider<SoundManager> userSessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.nameServiceProvider = nameServiceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<NameChangeFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> executorsProvider, Provider<FirestoreRepository> nameServiceProvider, Provider<SoundManager> userSessionProvider) {
    return new NameChangeFragmentInjector(viewModelFactoryProvider, executorsProvider, nameServiceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(NameChangeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectNameService(instance, nameServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectViewModelFactory(
      NameChangeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory4 = viewModelFactory;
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
