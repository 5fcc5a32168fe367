package app.ui.fragments;

import i.MembersInjector;

import show.tenten.fragments.PayFragment;

import app.data.remote.FirestoreRepository;

/**
 * Stores the repository in the fragment's payoutService field without any check.
 */
public final class PayFragmentInjector implements MembersInjector<PayFragment> {
  public static void injectPayoutService(
      PayFragment instance, FirestoreRepository payoutService) {
    instance.payoutService = payoutService;
  }
}
