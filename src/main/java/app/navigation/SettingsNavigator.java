/*
 * Fills the single container of a SettingsActivity with a SettingsFragment, using Navigator's
 * shared replace logic.
 */
package app.navigation;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import show.tenten.R;
import show.tenten.activities.SettingsActivity;
import show.tenten.fragments.SettingsFragment;

public class SettingsNavigator extends Navigator{

    public final int containerId = R.id.container;

    @Inject
    public SettingsNavigator(@NonNull SettingsActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Every call builds a new SettingsFragment and replaces whatever is in the container, with no
     * completion.
     */
    public void showSettings() {
        replaceFragment(containerId, null, SettingsFragment.newInstance());
    }
}
