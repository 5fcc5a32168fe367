package app.core.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.PayActivity;

import app.navigation.PayNavigator;

/**
 * Assigns the pay navigator to PayActivity.
 */
public final class PayActivityInjector implements MembersInjector<PayActivity> {
  public final Provider<PayNavigator> payManagerProvider;

  public PayActivityInjector(Provider<PayNavigator> payManagerProvider) {
    this.payManagerProvider = payManagerProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayNavigator> payManagerProvider) {
    return new PayActivityInjector(payManagerProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    injectPaymentStore(instance, payManagerProvider.get());
  }

  public static void injectPaymentStore(PayActivity instance, PayNavigator payManager) {
    instance.payManager = payManager;
  }
}
