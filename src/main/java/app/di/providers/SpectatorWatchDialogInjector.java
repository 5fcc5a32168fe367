/*
 * Declares member injection for SpectatorWatchDialog; Builder makes the injector from a given
 * dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.dialog.inject.SpectatorWatchDialog;

public interface SpectatorWatchDialogInjector extends AndroidInjector<SpectatorWatchDialog> {
  interface Builder extends AndroidInjector.Factory<SpectatorWatchDialog> {}
}
