/*
 * Celebrates a bought extra life. It subscribes the device to the "el_bought" messaging topic and,
 * once the dialog is shown, starts the heart animation on imgLogo. setupDialog installs its
 * listeners and the subscription before handing the dialog to the base class.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.ui.widget.AnimationImageView;

import app.sound.SoundManager;

import timber.log.Timber;

public class ExtraLifeBoughtDialog extends BaseFragmentDialog {

  @Inject
  public SoundManager soundManager;
  /**
   * Bound by the view binding and cleared on unbind, hence the null check in the show listener.
   */
  public AnimationImageView imgLogo;

  public static ExtraLifeBoughtDialog newInstance() {
    final ExtraLifeBoughtDialog fragment = new ExtraLifeBoughtDialog();
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_extra_life_bought;
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    dialog.setOnShowListener(dial -> {
      try {
        soundManager.getExtraLifePlayer().start();
      } catch (Exception e) {
        Timber.e(e);
      }
    });
    // Subscription failures are logged and ignored, so the dialog still shows.
    try {
      FirebaseMessaging.getInstance().subscribeToTopic("el_bought");
    } catch (Exception e) {
      Timber.e(e);
    }
    // Replaces the show listener set above
    dialog.setOnShowListener(dial -> {
      if (imgLogo != null) {
        imgLogo.setAnimation(R.raw.dialo_heart);
      }
    });
    // Base setup runs last here, after the listeners are installed.
    super.setupDialog(dialog, style);
  }
}
