/*
 * Dagger Android injector for SplashActivity; its Factory creates one injector per activity
 * instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.SplashActivity;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }

}
