/*
 * Shows a buy dialog whose action displays a message carrying the user name given at creation,
 * then closes. newInstance stores the name in the arguments, and btnExchange reads it back.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import show.tenten.R;

public class BuySubDialog extends BaseFragmentDialog {

  /**
   * The name travels in the arguments bundle, so it is still there if the fragment is re-created.
   */
  public static BuySubDialog newInstance(final String userName) {
    final BuySubDialog fragment = new BuySubDialog();
    final Bundle args = new Bundle();
    args.putString("BUNDLE_USER_NAME", userName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_buy_sub;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);
  }

  /**
   * Without arguments no message is shown, but the dialog still dismisses. A null name comes back
   * from getString as the "" default.
   */
  public void btnExchange() {
    final Bundle bundle = getArguments();
    if (bundle != null) {
      final String userName = bundle.getString("BUNDLE_USER_NAME", "");

      showMessage(userName);
    }

    dismissAllowingStateLoss();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
