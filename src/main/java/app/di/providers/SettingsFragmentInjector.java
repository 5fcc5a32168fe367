/*
 * Lets a SettingsFragment receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.SettingsFragment;

public interface SettingsFragmentInjector extends AndroidInjector<SettingsFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsFragment> {}
}
