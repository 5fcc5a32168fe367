/*
 * Shows the knocked-out player an invite prompt with their avatar. newInstance stores the avatar
 * and the player name in the arguments, and setupDialog loads the avatar. The invite button calls
 * onShareClicked, which reads the name back, passes it to showMessage and closes the dialog.
 * Pausing posts true to ProfileViewModel's loading state.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import app.helpers.ImageLoader;
import app.game.ProfileViewModel;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

import timber.log.Timber;

public class TerminatedShareDialog extends BaseFragmentDialog {

  public FrescoImageView imgLogo;

  public TerminatedShareDialog() {
    super();
  }

  /**
   * avatarUrl may be null (a user without a picture), as in TerminatedBuyDialog.
   */
  public static TerminatedShareDialog newInstance(Uri avatarUrl, String playerName) {
    TerminatedShareDialog fragment = new TerminatedShareDialog();
    Bundle args = new Bundle();
    args.putString("BUNDLE_AVATAR_URL", avatarUrl != null ? avatarUrl.toString() : null);
    args.putString("BUNDLE_USER_NAME", playerName);

    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Posted on every pause, the same as in TerminatedOnErrorDialog.
   */
  @Override public void onPause() {
    super.onPause();
    ProfileViewModel.getLoadingState().postValue(true);
  }

  public void onShareClicked() {
    Bundle bundle = getArguments();
    // Without an activity or arguments the tap does nothing and the dialog stays open.
    if (getActivity() == null || bundle == null) {
      return;
    }

    // A missing name becomes an empty string rather than null.
    String playerName = bundle.getString("BUNDLE_USER_NAME", "");
    showMessage(playerName);
    this.dismissAllowingStateLoss();
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    Bundle args = getArguments();
    if (args != null) {
      String avatarUrl = args.getString("BUNDLE_AVATAR_URL", "");
      Timber.d("setupDialog avatarUrl: %s", avatarUrl);
      if (avatarUrl != null) {
        ImageLoader.loadImage(imgLogo, Uri.parse(avatarUrl));
      }
    }
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dialog_terminated_share;
  }
}
