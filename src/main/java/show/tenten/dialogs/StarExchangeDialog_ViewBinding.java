package show.tenten.dialogs;

import android.view.View;

import f.c.b_2;
import f.c.d_2;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

/**
 * Binds the exchange dialog's views and click handlers. Each exchange button appears twice: once
 * as a click target and once in btnExtraLifes.
 */
public class StarExchangeDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public StarExchangeDialog target;

  public View viewBtnExtraLife1;

  public View viewBtnExtraLife2;

  public View viewBtnExtraLife3;

  /**
   * The order of the list entries sets the slot index. Button, amount and state group N must line
   * up with exchange rate index N-1.
   */
  public StarExchangeDialog_ViewBinding(StarExchangeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtStarCounter = d_2.c(source, R.id.txtStarCounter, "field 'txtStarCounter'", TextView.class);
    target.txtExtraLifeCounter = d_2.c(source, R.id.txtExtraLifeCounter, "field 'txtExtraLifeCounter'", TextView.class);
    view = d_2.a(source, R.id.btnExtraLife1, "method 'onExchangeClick'");
    viewBtnExtraLife1 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onExchangeClick(v);
      }
    });
    view = d_2.a(source, R.id.btnExtraLife2, "method 'onExchangeClick'");
    viewBtnExtraLife2 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onExchangeClick(v);
      }
    });
    view = d_2.a(source, R.id.btnExtraLife3, "method 'onExchangeClick'");
    viewBtnExtraLife3 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onExchangeClick(v);
      }
    });
    target.profileLoadingState = d_2.b(new View[]{d_2.a(source, R.id.progressStarCounter, "field 'profileLoadingState'"), d_2.a(source, R.id.progressExtraLifeCounter, "field 'profileLoadingState'")});
    target.btnExtraLifes = d_2.b(new TextView[]{d_2.c(source, R.id.btnExtraLife1, "field 'btnExtraLifes'", TextView.class), d_2.c(source, R.id.btnExtraLife2, "field 'btnExtraLifes'", TextView.class), d_2.c(source, R.id.btnExtraLife3, "field 'btnExtraLifes'", TextView.class)});
    target.txtExtraLifes = d_2.b(new TextView[]{d_2.c(source, R.id.amountExtraLife1, "field 'txtExtraLifes'", TextView.class), d_2.c(source, R.id.amountExtraLife2, "field 'txtExtraLifes'", TextView.class), d_2.c(source, R.id.amountExtraLife3, "field 'txtExtraLifes'", TextView.class)});
    // The amount label is also in its slot's state group, so it fades together with the star icon
    // and label.
    target.btnViewState1 = d_2.b(new View[]{d_2.a(source, R.id.starExtraLife1, "field 'btnViewState1'"), d_2.a(source, R.id.txtExtraLife1, "field 'btnViewState1'"), d_2.a(source, R.id.amountExtraLife1, "field 'btnViewState1'")});
    target.btnViewState2 = d_2.b(new View[]{d_2.a(source, R.id.starExtraLife2, "field 'btnViewState2'"), d_2.a(source, R.id.txtExtraLife2, "field 'btnViewState2'"), d_2.a(source, R.id.amountExtraLife2, "field 'btnViewState2'")});
    target.btnViewState3 = d_2.b(new View[]{d_2.a(source, R.id.starExtraLife3, "field 'btnViewState3'"), d_2.a(source, R.id.txtExtraLife3, "field 'btnViewState3'"), d_2.a(source, R.id.amountExtraLife3, "field 'btnViewState3'")});
  }

  /**
   * Clears the bindings exactly once. A second call throws. The click listeners are removed so the
   * released views no longer call back into the dialog.
   */
  @Override
  public void a() {
    StarExchangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStarCounter = null;
    target.txtExtraLifeCounter = null;
    target.profileLoadingState = null;
    target.btnExtraLifes = null;
    target.txtExtraLifes = null;
    target.btnViewState1 = null;
    target.btnViewState2 = null;
    target.btnViewState3 = null;

    viewBtnExtraLife1.setOnClickListener(null);
    viewBtnExtraLife1 = null;
    viewBtnExtraLife2.setOnClickListener(null);
    viewBtnExtraLife2 = null;
    viewBtnExtraLife3.setOnClickListener(null);
    viewBtnExtraLife3 = null;

    super.a();
  }
}
