/*
 * Lets a RatingDialog receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.RatingDialog;

public interface RatingDialogInjector extends AndroidInjector<RatingDialog> {
  interface Builder extends AndroidInjector.Factory<RatingDialog> {}
}
