package app.core.injection;

import i.b_2;

import show.tenten.activities.PayActivity;

import app.navigation.PayNavigator;

/**
 * Assigns the pay navigator to PayActivity.
 */
public final class PayActivityInjector implements b_2<PayActivity> {
  public static void injectPaymentStore(PayActivity instance, PayNavigator payManager) {
    instance.payManager = payManager;
  }
}
