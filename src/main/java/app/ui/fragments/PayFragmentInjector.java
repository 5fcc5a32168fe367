/*
 * A Dagger members injector for PayFragment. injectMembers fetches a FirestoreRepository from the
 * stored provider and passes it to injectRepository.
 */
package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.PayFragment;

import app.data.remote.FirestoreRepository;

/**
 * Stores the repository in the fragment's field without any check.
 */
public final class PayFragmentInjector implements MembersInjector<PayFragment> {
  public final Provider<FirestoreRepository> repositoryProvider;

  public PayFragmentInjector(Provider<FirestoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PayFragment> create(Provider<FirestoreRepository> repositoryProvider) {
    return new PayFragmentInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PayFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces the
    // first repository with whatever the second call returns.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      PayFragment instance, FirestoreRepository repository) {
    instance.repository = repository;
  }
}
