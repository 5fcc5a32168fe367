/*
 * Connects a PayFragment to the views under a given root: the constructor looks up each required
 * view by id, stores it in the fragment's public fields, and installs click listeners that call
 * onPayClicked and onExchangeClicked. unbind reverses this and may be called only once.
 */
package show.tenten.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import show.tenten.R;
import show.tenten.ui.widget.Button;
import show.tenten.ui.widget.TextInputEditText;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a second unbind is detected.
   */
  public PayFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  public View payClickView;
  public View exchangeClickView;

  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type, so the layout must
    // contain all of these ids.
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.editIban = Utils.findRequiredViewAsType(source, R.id.editIban, "field 'editIban'", TextInputEditText.class);
    target.txtIban = Utils.findRequiredViewAsType(source, R.id.txtIban, "field 'txtIban'", TextInputLayout.class);
    target.editBIC = Utils.findRequiredViewAsType(source, R.id.editBIC, "field 'editBIC'", TextInputEditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", TextInputEditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onPayClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    payClickView = view;
    // The debouncing listener ignores clicks arriving in quick succession, which limits double
    // taps on pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExchange, "field 'btnExchange' and method 'onExchangeClicked'");
    target.btnExchange = Utils.castView(view, R.id.btnExchange, "field 'btnExchange'", Button.class);
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClicked();
      }
    });
    target.bottomSnackbar = Utils.findRequiredView(source, R.id.bottomSnackbar, "field 'bottomSnackbar'");
    // txtIban is both its own field and part of this list, so toggling enterPayout also shows and
    // hides the IBAN layout.
    target.enterPayout = Utils.listFilteringNull(new View[] { 
        Utils.findRequiredView(source, R.id.txtIban, "field 'enterPayout'"),
        Utils.findRequiredView(source, R.id.txtBIC, "field 'enterPayout'"),
        Utils.findRequiredView(source, R.id.txtName, "field 'enterPayout'"),
        Utils.findRequiredView(source, R.id.txtAddress, "field 'enterPayout'")
    });
    target.requestedPayout = Utils.listFilteringNull(new View[] { 
        Utils.findRequiredView(source, R.id.requestTitle, "field 'requestedPayout'"),
        Utils.findRequiredView(source, R.id.requestDesc, "field 'requestedPayout'"),
        Utils.findRequiredView(source, R.id.bgRequest, "field 'requestedPayout'")
    });
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalance = null;
    target.editIban = null;
    target.txtIban = null;
    target.editBIC = null;
    target.editAddress = null;
    target.editName = null;
    target.btnPay = null;
    target.btnExchange = null;
    target.bottomSnackbar = null;
    target.enterPayout = null;
    target.requestedPayout = null;

    // Listeners are detached from the kept views so they no longer call into the fragment.
    payClickView.setOnClickListener(null);
    payClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
  }
}
