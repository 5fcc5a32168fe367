/*
 * Declares member injection for SpecialOfferBuyDialog; Builder makes the injector from a given
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.SpecialOfferBuyDialog;

public interface SpecialOfferBuyDialogInjector extends AndroidInjector<SpecialOfferBuyDialog> {
  interface Builder extends AndroidInjector.Factory<SpecialOfferBuyDialog> {}
}
