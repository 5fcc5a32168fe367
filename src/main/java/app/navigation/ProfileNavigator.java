package app.navigation;

import javax.inject.Inject;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import show.tenten.R;
import show.tenten.activities.ProfileActivity;
import show.tenten.dialogs.ExtraLifeReceivedDialog;
import show.tenten.fragments.GameConfigFragment;
import show.tenten.fragments.ProfileFragment;
import show.tenten.pojo.User;

import app.firestore.live.result.Result;

public class ProfileNavigator extends Navigator {

    public final int topContainerId = R.id.containerTop;
    public final int bottomContainerId = R.id.containerBottom;

    public final ProfileActivity activity;

    @Inject
    public ProfileNavigator(@NonNull ProfileActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public void showGameConfig(@Nullable Runnable completion) {
        replaceFragment(topContainerId, completion, GameConfigFragment.newInstance());
    }

    public void showProfile(@Nullable Runnable completion) {
        replaceFragment(bottomContainerId, completion, ProfileFragment.newInstance());
    }

    /**
     * Removes the top fragment, then the bottom one. Each removal runs pending transactions first.
     * An empty container gives null, which removeFragment ignores.
     */
    public void clearProfile() {
        removeFragment(findFragment(topContainerId));
        removeFragment(findFragment(bottomContainerId));
    }

    /**
     * Called by ProfileActivity.onResume; nothing is suspended, so there is nothing to do.
     */
    public void setSuspended(boolean suspended) {
    }

    /**
     * Shows the invite dialog for an invite received through a link, with the inviter's avatar,
     * once the signed-in player's profile has loaded: the dialog invites in that player's name.
     */
    public void handleInvite(@NonNull Uri inviterAvatar) {
        LiveData<Result<User>> userResult = activity.profileViewModel.getUserResult();
        userResult.observe(activity, new Observer<Result<User>>() {
            @Override
            public void onChanged(Result<User> result) {
                if (result != null && result.isSuccessful()) {
                    userResult.removeObserver(this);
                    showInviteDialog(inviterAvatar, result.getValue().getCheckedNameInternal());
                }
            }
        });
    }

    /**
     * Shown instead of the shop while purchases are off: invite friends to earn extra lives.
     */
    public void showExtraLivesDialog(@NonNull Uri avatarUri, String userName) {
        showInviteDialog(avatarUri, userName);
    }

    /**
     * A pending extra life has been credited.
     */
    public void showPendingDialog() {
        ExtraLifeReceivedDialog dialog = ExtraLifeReceivedDialog.newInstance(null, false);
        dialog.show(fragmentManager, "ExtraLifeReceivedDialog");
    }
}
