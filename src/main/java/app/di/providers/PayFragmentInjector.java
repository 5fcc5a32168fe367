/*
 * Lets a PayFragment receive injection; Builder creates the injector for one given instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.PayFragment;

public interface PayFragmentInjector extends AndroidInjector<PayFragment> {
  interface Builder extends AndroidInjector.Factory<PayFragment> {}
}
