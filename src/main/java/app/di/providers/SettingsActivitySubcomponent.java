/*
 * Dagger Android injector for SettingsActivity; its Factory creates one injector per activity
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.SettingsActivity;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    interface Factory extends AndroidInjector.Factory<SettingsActivity> {
    }

}
