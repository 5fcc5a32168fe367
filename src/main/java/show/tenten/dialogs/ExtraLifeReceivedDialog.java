/*
 * Tells the user an extra life was received or, when created with the error flag, that gaining it
 * failed. newInstance stores the optional avatar and the flag in the arguments. setupDialog sets a
 * sound to play on show, subscribes to the "el_received" topic and runs base setup. It then loads
 * the avatar and, in the error case, swaps the title and subtitle texts.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import app.helpers.ImageLoader;
import app.sound.SoundManager;

import timber.log.Timber;

public class ExtraLifeReceivedDialog extends BaseFragmentDialog {

  @Inject
  public SoundManager soundManager;
  public FrescoImageView imgLogo;
  public TextView subtitle;
  public TextView title;

  /**
   * A null Uri leaves the avatar key absent, so setupDialog's null default skips the image load.
   */
  public static ExtraLifeReceivedDialog newInstance(final Uri imageUrl, final boolean error) {
    final ExtraLifeReceivedDialog fragment = new ExtraLifeReceivedDialog();
    final Bundle args = new Bundle();
    if (imageUrl != null) {
      args.putString("BUNDLE_AVATAR_URL", imageUrl.toString());
    }
    args.putBoolean("BUNDLE_ERROR", error);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_extra_life_received;
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    // Playback errors are caught and logged, so a sound failure does not stop the dialog from
    // showing.
    dialog.setOnShowListener(dial -> {
      try {
        soundManager.getExtraLifePlayer().start();
      } catch (Exception e) {
        Timber.e(e);
      }
    });
    try {
      FirebaseMessaging.getInstance().subscribeToTopic("el_received");
    } catch (Exception e) {
      Timber.e(e);
    }
    // The avatar and text changes come after base setup because they write into imgLogo, title and
    // subtitle.
    super.setupDialog(dialog, style);

    final Bundle bundle = getArguments();
    if (bundle != null) {
      final String imageUrl = bundle.getString("BUNDLE_AVATAR_URL", null);
      Timber.d("setupDialog avatarUrl: %s", imageUrl);
      if (imageUrl != null) {
        ImageLoader.loadImage(imgLogo, Uri.parse(imageUrl));
      }
      final boolean error = bundle.getBoolean("BUNDLE_ERROR", false);
      // Without the flag, the layout's own texts stay. For example, newInstance(uri, true) shows
      // the apology strings and still loads the avatar.
      if (error) {
        title.setText(R.string.we_are_sorry);
        subtitle.setText(R.string.error_gain_extra_life);
      }
    }
  }
}
