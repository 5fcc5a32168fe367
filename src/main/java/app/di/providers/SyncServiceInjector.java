/*
 * Lets a SpectatorFragment receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.ui.fragments.SpectatorFragment;

public interface SyncServiceInjector extends AndroidInjector<SpectatorFragment> {
  interface Builder extends AndroidInjector.Factory<SpectatorFragment> {}
}
