/*
 * Dagger Android injector for LobbyFragment; its Factory creates one injector per fragment.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.LobbyFragment;

public interface LobbyFragmentSubcomponent extends AndroidInjector<LobbyFragment> {

    interface Factory extends AndroidInjector.Factory<LobbyFragment> {
    }

}
