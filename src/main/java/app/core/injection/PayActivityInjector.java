/*
 * Gives a PayActivity its navigator: injectMembers takes a PayNavigator from the stored provider
 * and the static injectNavigator writes it into the activity's public navigator field.
 */
package app.core.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.PayActivity;

import app.navigation.PayNavigator;

public final class PayActivityInjector implements MembersInjector<PayActivity> {
  public final Provider<PayNavigator> navigatorProvider;

  public PayActivityInjector(Provider<PayNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayNavigator> navigatorProvider) {
    return new PayActivityInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // The provider is asked again on every injection call.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(PayActivity instance, PayNavigator navigator) {
    instance.navigator = navigator;
  }
}
