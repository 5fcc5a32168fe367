/*
 * Binds TerminatedBuyDialog's purchase button, amount label and avatar image from a layout root,
 * and makes both the purchase button and the txtExtraLife1 label call btnExtraLife1. Lookups use
 * ButterKnife's Utils and fail when a required view is missing or has the wrong type. unbind
 * clears fields and both listeners, and throws if called twice.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class TerminatedBuyDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public TerminatedBuyDialog target;

  public View viewBtnExtraLife1;

  public View viewTxtExtraLife1;

  public TerminatedBuyDialog_ViewBinding(TerminatedBuyDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click target; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.btnExtraLife1, "field 'btnExtraLife1' and method 'btnExtraLife1'");
    target.btnExtraLife1 = Utils.castView(view, R.id.btnExtraLife1, "field 'btnExtraLife1'", TextView.class);
    viewBtnExtraLife1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnExtraLife1();
      }
    });
    target.amountExtraLife1 = Utils.findRequiredViewAsType(source, R.id.amountExtraLife1, "field 'amountExtraLife1'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    // This label is only a second click target and is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.txtExtraLife1, "method 'btnExtraLife1'");
    viewTxtExtraLife1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnExtraLife1();
      }
    });
  }

  @Override
  public void unbind() {
    TerminatedBuyDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExtraLife1 = null;
    target.amountExtraLife1 = null;
    target.imgLogo = null;

    viewBtnExtraLife1.setOnClickListener(null);
    viewBtnExtraLife1 = null;
    viewTxtExtraLife1.setOnClickListener(null);
    viewTxtExtraLife1 = null;

    super.unbind();
  }
}
