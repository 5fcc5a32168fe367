/*
 * A Dagger members injector for NameChangeFragment. It holds four providers. injectMembers pulls
 * one value from each, in this order: view-model factory, executors, repository, sound manager.
 * Each value goes to a static setter that assigns one field of the fragment. The setters can also
 * be called on their own to replace a single dependency.
 */
package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.NameChangeFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

public final class NameChangeFragmentInjector implements MembersInjector<NameChangeFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<AppExecutors> executorsProvider;
  public final Provider<FirestoreRepository> repositoryProvider;
  public final Provider<SoundManager> soundManagerProvider;

  public NameChangeFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> executorsProvider, Provider<FirestoreRepository> repositoryProvider, Provider<SoundManager> soundManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.repositoryProvider = repositoryProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<NameChangeFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> executorsProvider, Provider<FirestoreRepository> repositoryProvider, Provider<SoundManager> soundManagerProvider) {
    // create forwards its four providers to the constructor in the same order and resolves none of
    // them.
    return new NameChangeFragmentInjector(viewModelFactoryProvider, executorsProvider, repositoryProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(NameChangeFragment instance) {
    // The calls run in sequence. If a get() throws, the fields set before it stay set and the
    // later ones are left unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  public static void injectViewModelFactory(
      NameChangeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The factory goes into the field named viewModelFactory4.
    instance.viewModelFactory4 = viewModelFactory;
  }

  public static void injectExecutors(NameChangeFragment instance, AppExecutors executors) {
    // This injector writes to the field named executors, where the lobby and leaderboard injectors
    // write to appExecutors.
    instance.executors = executors;
  }

  public static void injectRepository(
      NameChangeFragment instance, FirestoreRepository repository) {
    instance.repository = repository;
  }

  public static void injectSoundManager(NameChangeFragment instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
