/*
 * Dagger Android injector for PayActivity; its Factory creates one injector per activity.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.PayActivity;

public interface PayActivitySubcomponent extends AndroidInjector<PayActivity> {

    interface Factory extends AndroidInjector.Factory<PayActivity> {
    }

}
