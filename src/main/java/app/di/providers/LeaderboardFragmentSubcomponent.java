/*
 * Dagger Android injector for LeaderboardFragment; its nested Factory creates one injector per
 * fragment instance.
 */
package app.di.providers;

import dagger.android.AndroidInjector;
import show.tenten.fragments.LeaderboardFragment;

public interface LeaderboardFragmentSubcomponent extends AndroidInjector<LeaderboardFragment> {

    interface Factory extends AndroidInjector.Factory<LeaderboardFragment> {
    }

}
