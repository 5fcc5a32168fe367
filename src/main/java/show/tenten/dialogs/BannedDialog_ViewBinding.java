/*
 * Connects the ban dialog's layout to its fields after the base binding has wired the exit button.
 * The logo view is assigned and the continue button calls onContinueClicked. unbind reverses this,
 * then calls the base unbind.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

public class BannedDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public BannedDialog target;

  public View viewContinue;

  public BannedDialog_ViewBinding(final BannedDialog target, View source) {
    super(target, source);

    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    View view;
    // findRequiredView throws if the layout lacks btnContinue, so both ban layouts must contain
    // one.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClicked'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;

    super.unbind();
  }
}
