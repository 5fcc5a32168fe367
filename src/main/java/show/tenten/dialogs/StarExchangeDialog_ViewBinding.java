/*
 * Connects StarExchangeDialog's fields to views under a layout root and routes clicks on the three
 * exchange buttons to onExchangeClick, using ButterKnife's Utils lookups, which fail when a
 * required view is absent. It groups views into the lists the dialog iterates; each
 * amountExtraLife view is both a heart-amount label and part of its row's state list, so it is
 * dimmed with that row. unbind clears every field and listener it set, and may run only once.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class StarExchangeDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public StarExchangeDialog target;

  /**
   * Held so unbind can remove the click listener from the same view.
   */
  public View viewBtnExtraLife1;

  public View viewBtnExtraLife2;

  public View viewBtnExtraLife3;

  public StarExchangeDialog_ViewBinding(StarExchangeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtStarCounter = Utils.findRequiredViewAsType(source, R.id.txtStarCounter, "field 'txtStarCounter'", TextView.class);
    target.txtExtraLifeCounter = Utils.findRequiredViewAsType(source, R.id.txtExtraLifeCounter, "field 'txtExtraLifeCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnExtraLife1, "method 'onExchangeClick'");
    viewBtnExtraLife1 = view;
    // The debouncing listener passes the clicked view through, so onExchangeClick can read the
    // rate tags from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExtraLife2, "method 'onExchangeClick'");
    viewBtnExtraLife2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExtraLife3, "method 'onExchangeClick'");
    viewBtnExtraLife3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClick(v);
      }
    });
    // Both progress views go into one list that the dialog switches off when user data arrives.
    target.profileLoadingState = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.progressStarCounter, "field 'profileLoadingState'"), Utils.findRequiredView(source, R.id.progressExtraLifeCounter, "field 'profileLoadingState'")});
    // List order fixes the rate index: btnExtraLife1 is index 0, matching AppSettings rate 0 in
    // setupExchangeButtons.
    target.btnExtraLifes = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.btnExtraLife1, "field 'btnExtraLifes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnExtraLife2, "field 'btnExtraLifes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnExtraLife3, "field 'btnExtraLifes'", TextView.class)});
    target.txtExtraLifes = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.amountExtraLife1, "field 'txtExtraLifes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.amountExtraLife2, "field 'txtExtraLifes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.amountExtraLife3, "field 'txtExtraLifes'", TextView.class)});
    // Each state list holds one row's star icon, label and amount, dimmed together by
    // updateButtonStates.
    target.btnViewState1 = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.starExtraLife1, "field 'btnViewState1'"), Utils.findRequiredView(source, R.id.txtExtraLife1, "field 'btnViewState1'"), Utils.findRequiredView(source, R.id.amountExtraLife1, "field 'btnViewState1'")});
    target.btnViewState2 = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.starExtraLife2, "field 'btnViewState2'"), Utils.findRequiredView(source, R.id.txtExtraLife2, "field 'btnViewState2'"), Utils.findRequiredView(source, R.id.amountExtraLife2, "field 'btnViewState2'")});
    target.btnViewState3 = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.starExtraLife3, "field 'btnViewState3'"), Utils.findRequiredView(source, R.id.txtExtraLife3, "field 'btnViewState3'"), Utils.findRequiredView(source, R.id.amountExtraLife3, "field 'btnViewState3'")});
  }

  @Override
  public void unbind() {
    StarExchangeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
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

    // The base class unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
