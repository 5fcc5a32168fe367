/*
 * Lets a PirateDialog receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.PirateDialog;

public interface PirateDialogInjector extends AndroidInjector<PirateDialog> {
  interface Builder extends AndroidInjector.Factory<PirateDialog> {}
}
