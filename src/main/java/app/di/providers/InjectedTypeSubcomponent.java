/*
 * Dagger Android injector for GameFragment; its Factory creates one injector per fragment.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import app.ui.fragments.GameFragment;

public interface InjectedTypeSubcomponent extends AndroidInjector<GameFragment> {

    interface Factory extends AndroidInjector.Factory<GameFragment> {
    }

}
