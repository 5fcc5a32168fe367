/*
 * Lets an InviteDialog receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.InviteDialog;

public interface InviteDialogInjector extends AndroidInjector<InviteDialog> {
  interface Builder extends AndroidInjector.Factory<InviteDialog> {}
}
