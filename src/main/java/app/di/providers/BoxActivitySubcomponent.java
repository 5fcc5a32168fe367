/*
 * Dagger Android injector for BoxActivity; its Factory creates one injector per activity.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.BoxActivity;

public interface BoxActivitySubcomponent extends AndroidInjector<BoxActivity> {

    interface Factory extends AndroidInjector.Factory<BoxActivity> {
    }

}
