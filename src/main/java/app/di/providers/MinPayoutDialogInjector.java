/*
 * Lets a MinPayoutDialog receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.MinPayoutDialog;

public interface MinPayoutDialogInjector extends AndroidInjector<MinPayoutDialog> {
  interface Builder extends AndroidInjector.Factory<MinPayoutDialog> {}
}
