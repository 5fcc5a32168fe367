/*
 * Dagger Android injector for GameConfigFragment; its Factory creates one injector per fragment
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.GameConfigFragment;

public interface GameConfigFragmentSubcomponent extends AndroidInjector<GameConfigFragment> {

    interface Factory extends AndroidInjector.Factory<GameConfigFragment> {
    }

}
