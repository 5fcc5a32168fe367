package app.ui.fragments;

import i.b_2;

import show.tenten.api.BillingService;
import show.tenten.fragments.ChatBuyFragment;

/**
 * Member injector that sets the BillingService field on ChatBuyFragment.
 */
public final class ChatBuyFragment_MembersInjector implements b_2<ChatBuyFragment> {

  public static void injectBillingService(ChatBuyFragment instance, BillingService billingService) {
    instance.billingService = billingService;
  }
}
