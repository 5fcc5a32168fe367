package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.PayFragment;

import app.data.remote.FirestoreRepository;

/**
 * Stores the repository in the fragment's payoutService field without any check.
 */
public final class PayFragmentInjector implements MembersInjector<PayFragment> {
  public final Provider<FirestoreRepository> payoutServiceProvider;

  public PayFragmentInjector(Provider<FirestoreRepository> payoutServiceProvider) {
    this.payoutServiceProvider = payoutServiceProvider;
  }

  public static MembersInjector<PayFragment> create(Provider<FirestoreRepository> payoutServiceProvider) {
    return new PayFragmentInjector(payoutServiceProvider);
  }

  @Override
  public void injectMembers(PayFragment instance) {
    injectPayoutService(instance, payoutServiceProvider.get());
  }

  public static void injectPayoutService(
      PayFragment instance, FirestoreRepository payoutService) {
    instance.payoutService = payoutService;
  }
}
