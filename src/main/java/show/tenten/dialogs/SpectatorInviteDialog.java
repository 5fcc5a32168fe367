/*
 * Reuses the terminated-watch dialog with its own layout. A user name carried in its arguments is
 * shown as a message when continue is tapped.
 */
package show.tenten.dialogs;

import android.os.Bundle;

import show.tenten.R;

public class SpectatorInviteDialog extends TerminatedWatchDialog {

    public static SpectatorInviteDialog newInstance(String userName) {
        SpectatorInviteDialog fragment = new SpectatorInviteDialog();
        Bundle args = new Bundle();
        args.putString("BUNDLE_USER_NAME", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onContinueClicked() {
        final Bundle bundle = getArguments();
        // Without an attached activity or arguments, the tap does nothing, not even the parent's
        // continue action.
        if (getActivity() != null && bundle != null) {
            showMessage(bundle.getString("BUNDLE_USER_NAME", ""));
            super.onContinueClicked();
        }
    }

    @Override
    public boolean isPauseTracked() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_spectator_invite;
    }
}
