/*
 * Declares member injection for TerminatedBuyDialog; Builder makes the injector from a given
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.TerminatedBuyDialog;

public interface TerminatedBuyDialogInjector extends AndroidInjector<TerminatedBuyDialog> {
  interface Builder extends AndroidInjector.Factory<TerminatedBuyDialog> {}
}
