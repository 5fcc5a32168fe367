/*
 * Declares member injection for TerminatedExtraLifeDialog; its Builder makes the injector from a
 * given dialog instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.dialogs.TerminatedExtraLifeDialog;

public interface TerminatedExtraLifeDialogInjector extends AndroidInjector<TerminatedExtraLifeDialog> {
  interface Builder extends AndroidInjector.Factory<TerminatedExtraLifeDialog> {}
}
