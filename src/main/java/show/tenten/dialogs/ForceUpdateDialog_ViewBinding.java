/*
 * Wires the continue button of the force-update layout to ForceUpdateDialog.onContinueClicked and
 * removes that listener on unbind. The button view is held only by this binding; the dialog has no
 * view fields to set or clear.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class ForceUpdateDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public ForceUpdateDialog target;

  public View btnContinueView;

  public ForceUpdateDialog_ViewBinding(final ForceUpdateDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClicked'");
    btnContinueView = view;
    // Debounced, so a double tap does not open the store twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateDialog target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;

    super.unbind();
  }
}
