/*
 * Declares member injection for MoneyExchangeDialog; Builder makes the injector from a given
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.MoneyExchangeDialog;

public interface MoneyExchangeDialogInjector extends AndroidInjector<MoneyExchangeDialog> {
  interface Builder extends AndroidInjector.Factory<MoneyExchangeDialog> {}
}
