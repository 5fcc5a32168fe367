/*
 * Declares member injection for SpectatorInviteDialog; Builder makes the injector from a given
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.SpectatorInviteDialog;

public interface SpectatorInviteDialogInjector extends AndroidInjector<SpectatorInviteDialog> {
  interface Builder extends AndroidInjector.Factory<SpectatorInviteDialog> {}
}
