/*
 * Moves a TutorialActivity between tutorial screens using an outer container and an inner one.
 * Tutorial pages and the video tutorial go into the outer container through showFragment. The name
 * change screen goes into the inner container after the outer fragment has been removed.
 */
package app.navigation;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;

import show.tenten.R;
import show.tenten.activities.TutorialActivity;
import show.tenten.fragments.NameChangeFragment;
import show.tenten.fragments.VideoTutorialFragment;

import app.settings.AppSettings;
import app.ui.fragments.SessionHandler;

public class TutorialNavigator extends Navigator {

    public final int containerId = R.id.container;
    public final int innerContainerId = R.id.containerInner;

    @Inject
    public TutorialNavigator(@NonNull TutorialActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * The removal is committed first, and replaceFragment then flushes it. The outer container is
     * therefore empty before the inner one receives the NameChangeFragment.
     */
    public void showNameChange(@Nullable Runnable completion) {
        removeTopFragment();
        replaceFragment(innerContainerId, completion, NameChangeFragment.newInstance());
    }

    /**
     * The page text is read from AppSettings at call time and passed to
     * SessionHandler.newInstance.
     */
    public void showTutorialPage(@Nullable Runnable completion) {
        showFragment(completion, SessionHandler.newInstance(AppSettings.getTutorialDescription()));
    }

    public void showVideoTutorial(@Nullable Runnable completion) {
        showFragment(completion, VideoTutorialFragment.newInstance());
    }

    /**
     * findFragment returns null when the outer container is empty, and removeFragment then does
     * nothing.
     */
    public void removeTopFragment() {
        removeFragment(findFragment(containerId));
    }

    public final void showFragment(@Nullable Runnable completion, Fragment fragment) {
        replaceFragment(containerId, completion, fragment);
    }
}
