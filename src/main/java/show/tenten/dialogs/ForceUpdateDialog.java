/*
 * Stops the user from going on without updating. The dialog cannot be cancelled, and its continue
 * action opens the app store and finishes the hosting activity.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import show.tenten.R;

import app.helpers.DialogHelper;

import timber.log.Timber;

public class ForceUpdateDialog extends BaseFragmentDialog {

  public static ForceUpdateDialog newInstance() {
    final ForceUpdateDialog fragment = new ForceUpdateDialog();
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_force_update;
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);
    // Applied after base setup, so back presses and outside taps cannot dismiss the dialog.
    setCancelable(false);
  }

  public void onContinueClicked() {
    // With no attached activity, only an error is logged and the dialog stays open.
    if (getActivity() != null) {
      DialogHelper.openPlayStore((Context) getActivity());
      getActivity().finish();
    } else {
      Timber.e("Activity is null cannot send user to store");
    }
  }
}
