package app.navigation;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import show.tenten.R;
import show.tenten.activities.ProfileActivity;
import show.tenten.fragments.GameConfigFragment;
import show.tenten.fragments.ProfileFragment;

public class ProfileNavigator extends Navigator {

    public final int topContainerId = R.id.containerTop;
    public final int bottomContainerId = R.id.containerBottom;

    @Inject
    public ProfileNavigator(@NonNull ProfileActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void showGameConfig(@Nullable Runnable completion) {
        replaceFragment(topContainerId, completion, GameConfigFragment.m());
    }

    public void showProfile(@Nullable Runnable completion) {
        replaceFragment(bottomContainerId, completion, ProfileFragment.z());
    }

    /**
     * Removes the top fragment, then the bottom one. Each removal runs pending transactions first.
     * An empty container gives null, which removeFragment ignores.
     */
    public void clearProfile() {
        removeFragment(findFragment(topContainerId));
        removeFragment(findFragment(bottomContainerId));
    }
}
