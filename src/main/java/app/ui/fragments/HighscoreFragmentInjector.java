/*
 * A Dagger members injector for HighscoreFragment. injectMembers takes one FirestoreRepository
 * from the stored provider and passes it to the static injectRepository, which writes it into the
 * fragment's repository field.
 */
package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.HighscoreFragment;

import app.data.remote.FirestoreRepository;

public final class HighscoreFragmentInjector implements MembersInjector<HighscoreFragment> {
  public final Provider<FirestoreRepository> repositoryProvider;

  public HighscoreFragmentInjector(Provider<FirestoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HighscoreFragment> create(Provider<FirestoreRepository> repositoryProvider) {
    return new HighscoreFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HighscoreFragment instance) {
    // get() is called on every injection. Whether it returns the same repository each time depends
    // on how the provider is bound.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HighscoreFragment instance, FirestoreRepository repository) {
    instance.repository = repository;
  }
}
