package show.tenten.dialogs;

import android.view.View;

import f.c.b_2;
import f.c.d_2;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

/**
 * Binds the purchase dialog. Both the price button and its label start the purchase.
 */
public class TerminatedBuyDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public TerminatedBuyDialog target;

  public View viewBtnExtraLife1;

  public View viewTxtExtraLife1;

  public TerminatedBuyDialog_ViewBinding(TerminatedBuyDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = d_2.a(source, R.id.btnExtraLife1, "field 'btnExtraLife1' and method 'btnExtraLife1'");
    target.btnExtraLife1 = d_2.a(view, R.id.btnExtraLife1, "field 'btnExtraLife1'", TextView.class);
    viewBtnExtraLife1 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.btnExtraLife1();
      }
    });
    target.amountExtraLife1 = d_2.c(source, R.id.amountExtraLife1, "field 'amountExtraLife1'", TextView.class);
    target.imgLogo = d_2.c(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    view = d_2.a(source, R.id.txtExtraLife1, "method 'btnExtraLife1'");
    viewTxtExtraLife1 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.btnExtraLife1();
      }
    });
  }

  /**
   * Clears the bindings once and detaches both purchase click listeners. A second call throws.
   */
  @Override
  public void a() {
    TerminatedBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExtraLife1 = null;
    target.amountExtraLife1 = null;
    target.imgLogo = null;

    viewBtnExtraLife1.setOnClickListener(null);
    viewBtnExtraLife1 = null;
    viewTxtExtraLife1.setOnClickListener(null);
    viewTxtExtraLife1 = null;

    super.a();
  }
}
