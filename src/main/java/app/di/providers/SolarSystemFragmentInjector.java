/*
 * Declares member injection for SolarSystemFragment; Builder makes the injector from a given
 * fragment instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.SolarSystemFragment;

public interface SolarSystemFragmentInjector extends AndroidInjector<SolarSystemFragment> {
  interface Builder extends AndroidInjector.Factory<SolarSystemFragment> {}
}
