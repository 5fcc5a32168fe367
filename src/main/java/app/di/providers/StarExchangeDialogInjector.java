/*
 * Declares member injection for StarExchangeDialog; Builder makes the injector from a given dialog
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.StarExchangeDialog;

public interface StarExchangeDialogInjector extends AndroidInjector<StarExchangeDialog> {
  interface Builder extends AndroidInjector.Factory<StarExchangeDialog> {}
}
