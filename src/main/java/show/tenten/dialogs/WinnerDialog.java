/*
 * Congratulates a winning player by showing the formatted prize and their avatar and playing the
 * win sound when the dialog appears. newInstance puts both values in the arguments, and
 * setupDialog shows them. The share button hands the prize text to ShareManager and closes the
 * dialog.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import app.helpers.ImageLoader;
import app.helpers.ShareManager;
import app.sound.SoundManager;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import timber.log.Timber;

public class WinnerDialog extends BaseFragmentDialog {

  /**
   * Must be non-null by the time the dialog is shown, because the show listener uses it.
   */
  @Inject public SoundManager soundManager;
  public TextView        price;
  public FrescoImageView imgLogo;

  public WinnerDialog() {
    super();
  }

  /**
   * avatarUrl may be null (a user without a picture); the dialog then shows no avatar.
   */
  public static WinnerDialog newInstance(Uri avatarUrl, String priceFormated) {
    WinnerDialog fragment = new WinnerDialog();
    Bundle args = new Bundle();
    args.putString("BUNDLE_PRICE", priceFormated);
    args.putString("BUNDLE_AVATAR_URL", avatarUrl != null ? avatarUrl.toString() : null);
    fragment.setArguments(args);
    return fragment;
  }

  public void onShareClicked() {
    // Does nothing, leaving the dialog open, if there is no activity or no arguments.
    if (getActivity() == null || getArguments() == null) {
      return;
    }

    String priceString = getArguments().getString("BUNDLE_PRICE", null);
    ShareManager.getInstance().shareText(getActivity(), priceString);
    this.dismissAllowingStateLoss();
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    // The sound starts when the dialog becomes visible, not when it is built.
    dialog.setOnShowListener(dialogInterface -> soundManager.getWonPlayer().start());

    super.setupDialog(dialog, style);

    Bundle arguments = getArguments();
    if (arguments != null) {
      String priceFormated = arguments.getString("BUNDLE_PRICE", null);
      Timber.d("setupDialog priceFormated: " + priceFormated);

      // When either value is missing, the layout keeps its own price text and the logo is not
      // loaded.
      if (priceFormated != null) {
        price.setText(priceFormated);
      }

      String avatarUrl = arguments.getString("BUNDLE_AVATAR_URL", null);
      Timber.d("setupDialog avatarUrl: " + avatarUrl);
      if (avatarUrl != null) {
        ImageLoader.loadImage(imgLogo, Uri.parse(avatarUrl));
      }
    }
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dialog_winner;
  }
}
