/*
 * Declares member injection for NoConnectionFragment; Builder makes the injector from a given
 * fragment instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.NoConnectionFragment;

public interface NoConnectionFragmentInjector extends AndroidInjector<NoConnectionFragment> {
  interface Builder extends AndroidInjector.Factory<NoConnectionFragment> {}
}
