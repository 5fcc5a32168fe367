/*
 * Invites the user to share, showing an avatar and a message carrying the user name. newInstance
 * stores the avatar Uri as a string, along with the name, in the arguments. setupDialog loads the
 * avatar after base setup, and onShareClicked shows the message and closes.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

import app.helpers.ImageLoader;

import timber.log.Timber;

public class InviteDialog extends BaseFragmentDialog {

  public FrescoImageView imgLogo;

  public static InviteDialog newInstance(final Uri imageUrl, final String userName) {
    final InviteDialog fragment = new InviteDialog();
    final Bundle args = new Bundle();
    // imageUrl must not be null, because toString is called on it directly.
    args.putString("BUNDLE_AVATAR_URL", imageUrl.toString());
    args.putString("BUNDLE_USER_NAME",userName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_invite;
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);

    final Bundle bundle = getArguments();
    if (bundle != null) {
      final String imageUrl = bundle.getString("BUNDLE_AVATAR_URL", "");
      Timber.d("setupDialog avatarUrl: %s", imageUrl);
      if (imageUrl != null) {
        // The stored string is parsed back into a Uri for the image loader.
        ImageLoader.loadImage(imgLogo, Uri.parse(imageUrl));
      }
    }
  }

  public void onShareClicked() {
    final Bundle bundle = getArguments();
    // Without an attached activity or arguments, the click does nothing and the dialog stays open.
    if (getActivity() != null && bundle != null) {
      final String userName = bundle.getString("BUNDLE_USER_NAME", "");
      showMessage(userName);
      dismissAllowingStateLoss();
    }
  }
}
