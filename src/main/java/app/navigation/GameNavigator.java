/*
 * Manages the game screen's fragments in three containers: top, bottom and background. All of them
 * use the FragmentManager of the GameActivity passed in. Most show methods first check what is
 * already in the target container and skip the swap when that kind of fragment is there, so
 * repeated calls do not rebuild the screen. Every top swap goes through navigateTopWithTag, which
 * fades out a QuestionFragment before replacing it; other top fragments are replaced without that
 * step. Each swap ends in Navigator.replaceFragment, which flushes pending transactions first and
 * runs the optional completion once the transaction has executed.
 */
package app.navigation;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;

import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.fragments.ChatFragment;
import show.tenten.fragments.HighscoreFragment;
import show.tenten.fragments.LobbyFragment;
import show.tenten.fragments.QuestionAdFragment;
import show.tenten.fragments.QuestionFragment;

import app.ui.fragments.GameFragment;
import app.ui.fragments.SpectatorFragment;
import timber.log.Timber;

public class GameNavigator extends Navigator {

    @Inject
    public GameNavigator(@NonNull GameActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Keeps the current question only when the top is a QuestionFragment tagged with challengeId.
     * For example, a top tagged "a" and a challengeId of "b" give a new QuestionFragment tagged
     * "b". challengeId must be non-null, because equals is called on it.
     */
    public void showQuestion(@Nullable Runnable runnable, String challengeId) {
        Fragment topFragment = findFragment(R.id.containerTop);

        if (topFragment == null
                || !(topFragment instanceof QuestionFragment)
                || !challengeId.equals(topFragment.getTag()))
        navigateTopWithTag(runnable, QuestionFragment.newInstance(), challengeId);
    }

    public void showQuestionAd(@Nullable Runnable runnable) {
        Fragment topFragment = findFragment(R.id.containerTop);
        if (topFragment == null || !(topFragment instanceof QuestionAdFragment)) {
            navigateTopTo(runnable, QuestionAdFragment.newInstance());
        }
    }

    /**
     * When the top is already a HighscoreFragment, this only logs an error, and runnable is never
     * run.
     */
    public void showHighscore(@Nullable Runnable runnable) {
        Fragment topFragment = findFragment(R.id.containerTop);
        if (topFragment != null && topFragment instanceof HighscoreFragment) {
            Timber.e("AnimationFragment: top is already highscore...");
        } else {
            navigateTopTo(runnable, HighscoreFragment.newInstance());
        }
    }

    /**
     * Always replaces the top container, even when a SpectatorFragment is already there; a
     * question on top is faded out first.
     */
    public void showSpectatorBottom(@Nullable Runnable runnable) {
        navigateTopTo(runnable, SpectatorFragment.newInstance());
    }

    /**
     * Acts only when the background holds no GameFragment. The top fragment is faded out first,
     * then a new GameFragment fills the background with no completion.
     */
    public void showBackground() {
        Fragment backgroundFragment = findFragment(R.id.containerFragmentBackground);
        if ((backgroundFragment == null) || (!(backgroundFragment instanceof GameFragment))) {
            removeFragmentAnimated(findFragment(R.id.containerTop));
            navigateBackgroundTo(null, GameFragment.newInstance());
        }
    }

    public void showLobby() {
        Fragment topFragment = findFragment(R.id.containerTop);
        if (topFragment == null || !(topFragment instanceof LobbyFragment)) {
            navigateTopTo(null, LobbyFragment.newInstance());
        }
    }

    public void showChat(@Nullable Runnable completion) {
        navigateBottomTo(completion, ChatFragment.newInstance());
    }

    /**
     * instanceof is false for null, so an empty top container is left alone.
     */
    public void dismissQuestionAd() {
        Fragment topFragment = findFragment(R.id.containerTop);
        if (topFragment instanceof QuestionAdFragment) {
            removeFragmentAnimated(topFragment);
        }
    }
    public void dismissBackground() {
        removeFragmentAnimated(findFragment(R.id.containerFragmentBackground));
    }

    public final void navigateBottomTo(@Nullable Runnable completion, Fragment subView) {
        Timber.d("navigationBottomTo: %s", subView.getClass().getName());
        replaceFragment(R.id.containerBottom, completion, subView);
    }

    public final void navigateTopWithTag(
            @Nullable Runnable completion,
            Fragment newFragment,
            String tag
    ) {
        Fragment topFragment = findFragment(R.id.containerTop);

        // a question on top is removed with animation before being replaced
        if (topFragment != null && topFragment instanceof QuestionFragment) {
            removeFragmentAnimated(topFragment);
        }

        // The removal above was only committed. The executePendingTransactions inside
        // replaceFragment runs it before this replace begins. A null tag means the fragment can be
        // found by container id only.
        replaceFragment(R.id.containerTop, completion, newFragment, tag);
    }

    /**
     * Uses a null tag, so showQuestion's tag check never matches a QuestionFragment placed this
     * way and will always replace it.
     */
    public final void navigateTopTo(@Nullable Runnable completion, Fragment subView) {
        Timber.d("navigationTopTo: %s", subView.getClass().getName());
        navigateTopWithTag(completion, subView, null);
    }

    public final void navigateBackgroundTo(@Nullable Runnable completion, Fragment backgroundFragment) {
        Timber.d("navigationBackgroundTo: %s", backgroundFragment.getClass().getName());
        replaceFragment(R.id.containerFragmentBackground, completion, backgroundFragment);
    }


}
