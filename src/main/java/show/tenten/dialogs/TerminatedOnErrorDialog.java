/*
 * Shows a knocked-out notice with the player's avatar and an error text, closed by a continue
 * button. newInstance stores both values in the arguments, and setupDialog puts them on screen.
 * Pausing the dialog posts true to ProfileViewModel's shared loading state. show adds the dialog
 * through its own transaction and logs any failure instead of throwing it.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.ImageLoader;
import app.game.ProfileViewModel;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import timber.log.Timber;

public class TerminatedOnErrorDialog extends BaseFragmentDialog {

  public FrescoImageView imgLogo;
  public TextView       txtSubtitle;

  public static TerminatedOnErrorDialog newInstance(Uri avatarUrl, String error) {
    TerminatedOnErrorDialog fragment = new TerminatedOnErrorDialog();
    Bundle args = new Bundle();
    String path = avatarUrl != null ? avatarUrl.toString() : null;
    args.putString("BUNDLE_AVATAR_URL", path);
    args.putString("BUNDLE_ERROR_MESSAGE", error);

    fragment.setArguments(args);
    return fragment;
  }

  public void onContinueClicked() {
    this.dismissAllowingStateLoss();
  }

  /**
   * This runs on every pause, not only on dismissal; postValue hands the value to the main thread
   * later.
   */
  @Override public void onPause() {
    super.onPause();
    ProfileViewModel.getLoadingState().postValue(true);
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    Bundle args = getArguments();
    if (args != null) {
      String avatarUrl = args.getString("BUNDLE_AVATAR_URL", "");
      if (avatarUrl != null) {
        ImageLoader.loadImage(imgLogo, Uri.parse(avatarUrl));
      }

      String error = args.getString("BUNDLE_ERROR_MESSAGE", null);
      // Without an error text, the layout's own subtitle stays.
      if (error != null) {
        txtSubtitle.setText(error);
      }
    }
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dialog_terminated_on_error;
  }

  /**
   * Commits its own transaction and catches exceptions, such as a commit after the activity saved
   * its state, so a late error notice only logs instead of crashing.
   */
  @Override public void show(FragmentManager manager, String tag) {
    try {
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commit();
    } catch (Exception ex) {
      Timber.e(ex);
    }
  }
}
