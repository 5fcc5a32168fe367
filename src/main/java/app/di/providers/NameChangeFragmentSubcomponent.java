/*
 * Dagger Android injector for NameChangeFragment; its Factory creates one injector per fragment
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.NameChangeFragment;

public interface NameChangeFragmentSubcomponent extends AndroidInjector<NameChangeFragment> {

    interface Factory extends AndroidInjector.Factory<NameChangeFragment> {
    }

}
