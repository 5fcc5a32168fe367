/*
 * Dagger Android injector for LeaderboardActivity; its nested Factory creates one injector per
 * activity instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.activities.LeaderboardActivity;

public interface LeaderboardActivitySubcomponent extends AndroidInjector<LeaderboardActivity> {

    interface Factory extends AndroidInjector.Factory<LeaderboardActivity> {
    }

}
