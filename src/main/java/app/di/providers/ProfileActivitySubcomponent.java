/*
 * Dagger Android injector for ProfileActivity; its Factory creates one injector per activity
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.ProfileActivity;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    interface Factory extends AndroidInjector.Factory<ProfileActivity> {
    }

}
