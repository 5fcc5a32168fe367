/*
 * Wires the pay screen's help button to onPayPalInfoClicked. No fields are bound, so unbind() only
 * clears the target and detaches that one listener before the base binding unbinds.
 */
package show.tenten.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class PayActivity_ViewBinding extends RevealActivity_ViewBinding {
  public PayActivity target;

  public View viewBtnHelp;

  public PayActivity_ViewBinding(PayActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    // The description names only the method, because no field receives this view.
    View view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onPayPalInfoClicked'");
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onPayPalInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept only to catch a repeated unbind().
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    this.viewBtnHelp.setOnClickListener(null);
    this.viewBtnHelp = null;

    super.unbind();
  }
}
