/*
 * Tells the user the minimum payout amount, read from app settings each time the dialog is set up,
 * and closes on continue.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

import app.settings.AppSettings;

public class MinPayoutDialog extends BaseFragmentDialog {

  public TextView subtitle;

  public static MinPayoutDialog newInstance() {
    final MinPayoutDialog fragment = new MinPayoutDialog();
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_min_payout;
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);
    // Runs after base setup, since subtitle must already be bound. The amount is formatted into
    // the toast_min_payout string.
    subtitle.setText(getString(R.string.toast_min_payout, AppSettings.getMinPayoutAmount()));
  }

  /**
   * Only dismisses the dialog; nothing else happens on continue.
   */
  public void onContinueClicked() {
    dismissAllowingStateLoss();
  }

}
