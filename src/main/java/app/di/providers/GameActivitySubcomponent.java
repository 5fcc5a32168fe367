/*
 * Dagger Android injector for GameActivity; its Factory creates one injector per activity.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.GameActivity;

public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {

    interface Factory extends AndroidInjector.Factory<GameActivity> {
    }

}
