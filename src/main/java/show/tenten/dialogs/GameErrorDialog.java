/*
 * Shows a looping error animation, then leaves the game. After ten seconds on screen, or whenever
 * the dialog is dismissed, it finishes the hosting activity. setupDialog starts the animation and
 * installs both the show and dismiss listeners after base setup.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;

public class GameErrorDialog extends BaseFragmentDialog {

  public ImageView image;

  public static GameErrorDialog newInstance() {
    final GameErrorDialog fragment = new GameErrorDialog();
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_game_error;
  }

  @Override
  public void setupDialog(final Dialog dialog, final int style) {
    super.setupDialog(dialog, style);
    final Bundle arguments = getArguments();
    // The animation runs only when arguments exist. newInstance always sets a bundle, so dialogs
    // made through it get the animation.
    if (arguments != null) {
      final AnimatedVectorDrawableCompat animation = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_game_error);
      // create returns null if the drawable cannot be loaded; the image then stays as laid out.
      if (animation != null) {
        image.setImageDrawable(animation);
        // Restart the animation while the dialog stays open
        animation.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
          @Override
          public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            // Once the dialog is no longer showing, the callback stops restarting, which ends the
            // loop.
            if (dialog.isShowing()) {
              animation.start();
            }
          }
        });
        animation.start();
      }
    }
    // The delay of 10000 ms is ten seconds from showing. isVisible skips the finish if the dialog
    // is no longer visible by then.
    dialog.setOnShowListener(di -> new Handler().postDelayed(() -> {
      if (isVisible()) {
        onContinueClicked();
      }
    }, 10000));
    // Any dismissal, including a back press, also finishes the activity, so closing the dialog
    // leaves the game screen.
    dialog.setOnDismissListener(dia -> onContinueClicked());
  }

  public void onContinueClicked() {
    // Does nothing if the fragment has no activity.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
}
