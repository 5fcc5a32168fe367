/*
 * Binds StreakDialog's background image, title, subtitle, progress widget and box image from a
 * layout root, and sends clicks on the Continue button to closeDialog. Lookups use ButterKnife's
 * Utils and fail when a required view is missing or has the wrong type. unbind clears the fields
 * and the listener, and throws if called twice.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.StreakProgress;
import show.tenten.ui.widget.TextView;

public class StreakDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public StreakDialog target;

  /**
   * Held so unbind can detach the listener from the Continue button.
   */
  public View viewBtnContinue;

  public StreakDialog_ViewBinding(StreakDialog target, View source) {
    super(target, source);

    this.target = target;

    target.imgBgStars = Utils.findRequiredViewAsType(source, R.id.background_stars, "field 'imgBgStars'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.streakProgress = Utils.findRequiredViewAsType(source, R.id.streakProgress, "field 'streakProgress'", StreakProgress.class);
    target.imgBoxEnabled = Utils.findRequiredViewAsType(source, R.id.imgBoxEnabled, "field 'imgBoxEnabled'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'closeDialog'");
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is ignored; any click just closes the dialog.
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    StreakDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgStars = null;
    target.title = null;
    target.subtitle = null;
    target.streakProgress = null;
    target.imgBoxEnabled = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;

    super.unbind();
  }
}
