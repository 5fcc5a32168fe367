/*
 * Injects the billing service into a ChatBuyFragment. injectMembers asks the provider for a
 * BillingService and hands it to the static setter, which writes the fragment's billingService
 * field.
 */
package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.api.BillingService;
import show.tenten.fragments.ChatBuyFragment;

public final class ChatBuyFragment_MembersInjector implements MembersInjector<ChatBuyFragment> {
  public final Provider<BillingService> billingServiceProvider;

  public ChatBuyFragment_MembersInjector(Provider<BillingService> billingServiceProvider) {
    this.billingServiceProvider = billingServiceProvider;
  }

  public static MembersInjector<ChatBuyFragment> create(Provider<BillingService> billingServiceProvider) {
    return new ChatBuyFragment_MembersInjector(billingServiceProvider);
  }

  @Override
  public void injectMembers(ChatBuyFragment instance) {
    // The provider is queried on each call, so whether fragments share one service depends on how
    // the provider is bound.
    injectBillingService(instance, billingServiceProvider.get());
  }


  public static void injectBillingService(ChatBuyFragment instance, BillingService billingService) {
    instance.billingService = billingService;
  }
}
