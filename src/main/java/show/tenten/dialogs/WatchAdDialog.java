/*
 * Offers an extra life in exchange for watching an ad, with a heart icon as the background of the
 * lives badge. When the player accepts, the listener set through setListener gets onExtraLife. The
 * dialog closes whether or not a listener was set.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

import timber.log.Timber;

public class WatchAdDialog extends BaseFragmentDialog {

  /**
   * Null until setListener is called; onExtraLifeClicked clears it after one call, so onExtraLife
   * fires at most once per listener set.
   */
  public OnExtraLifeListener listener = null;

  public TextView txtExtraLives;

  public static WatchAdDialog newInstance() {
    WatchAdDialog dialog = new WatchAdDialog();
    Bundle arguments = new Bundle();
    dialog.setArguments(arguments);
    return dialog;
  }

  public WatchAdDialog setListener(OnExtraLifeListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Either way the dialog closes. The listener is cleared only after a listener ran.
   */
  public void onExtraLifeClicked() {
    if (this.listener != null) {
      listener.onExtraLife();
      listener = null;
      this.dismissAllowingStateLoss();
    } else {
      Timber.e("There is no listener... onWatchClicked");
      this.dismissAllowingStateLoss();
    }
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    // Without a context no drawable can be loaded, so the badge keeps its layout background.
    if (getContext() == null) {
      return;
    }
    txtExtraLives.setBackground(
        ContextCompat.getDrawable(getContext(), R.drawable.vd_heart_plus));
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dialog_watch_ad;
  }

  public interface OnExtraLifeListener {
    void onExtraLife();
  }
}
