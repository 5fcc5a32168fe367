/*
 * Shows a knocked-out notice that takes no arguments and is closed by the continue button. On
 * pause it posts true to ProfileViewModel's loading state whenever isPauseTracked returns true.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import app.game.ProfileViewModel;

import show.tenten.R;

public class TerminatedWatchDialog extends BaseFragmentDialog {

  public TerminatedWatchDialog() {
    super();
  }

  public static TerminatedWatchDialog newInstance() {
    TerminatedWatchDialog fragment = new TerminatedWatchDialog();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onPause() {
    super.onPause();
    if (isPauseTracked()) {
      ProfileViewModel.getLoadingState().postValue(true);
    }
  }

  public void onContinueClicked() {
    this.dismissAllowingStateLoss();
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    getArguments();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dialog_terminated_watch;
  }

  /**
   * Controls the pause behaviour; here it returns true, so every pause posts the loading state.
   */
  public boolean isPauseTracked() {
    return true;
  }
}
