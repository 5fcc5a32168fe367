/*
 * Asks the user to confirm deleting their profile, showing the avatar passed at creation.
 * setupDialog loads that image after base setup. The delete action notifies the registered
 * listener and closes; abort only closes.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

import app.helpers.ImageLoader;

public class DeleteProfileDialog extends BaseFragmentDialog {

  /**
   * Set through setListener. It is not stored in the arguments, so a re-created fragment starts
   * with no listener, and delete then only closes the dialog.
   */
  public OnDeleteConfirmedListener listener;

  public FrescoImageView imgLogo;

  public static DeleteProfileDialog newInstance(final Uri imageUrl) {
    final DeleteProfileDialog fragment = new DeleteProfileDialog();
    final Bundle args = new Bundle();
    // A null Uri is stored as null, so setupDialog skips loading the image.
    args.putString("BUNDLE_AVATAR_URL", imageUrl == null ? null : imageUrl.toString());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_profile_delete;
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);

    final Bundle bundle = getArguments();
    if (bundle != null) {
      final String profileUrl = bundle.getString("BUNDLE_AVATAR_URL", null);
      // With no avatar, imgLogo keeps whatever the layout shows.
      if (profileUrl != null) {
        ImageLoader.loadImage(imgLogo, Uri.parse(profileUrl));
      }
    }
  }

  public void setListener(final OnDeleteConfirmedListener listener) {
    this.listener = listener;
  }

  /**
   * The listener is called before the dialog dismisses itself.
   */
  public void onDeleteClicked() {
    if (listener != null) {
      listener.onConfirm();
    }
    dismissAllowingStateLoss();
  }

  public void onAbortClicked() {
    dismissAllowingStateLoss();
  }

  public interface OnDeleteConfirmedListener {
    void onConfirm();
  }
}
