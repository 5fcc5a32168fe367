/*
 * Dagger Android injector for HighscoreFragment; its Factory creates one injector per fragment
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.HighscoreFragment;

public interface HighscoreFragmentSubcomponent extends AndroidInjector<HighscoreFragment> {

    interface Factory extends AndroidInjector.Factory<HighscoreFragment> {
    }

}
