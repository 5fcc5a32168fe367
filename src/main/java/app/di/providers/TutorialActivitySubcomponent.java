/*
 * Dagger Android injector for TutorialActivity; its Factory creates one injector per activity
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.TutorialActivity;

public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {

    interface Factory extends AndroidInjector.Factory<TutorialActivity> {
    }

}
