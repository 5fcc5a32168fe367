/*
 * Lets a StreakDialog receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.StreakDialog;

public interface StreakDialogInjector extends AndroidInjector<StreakDialog> {
  interface Builder extends AndroidInjector.Factory<StreakDialog> {}
}
