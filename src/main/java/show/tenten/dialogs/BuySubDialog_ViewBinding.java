/*
 * Binds three views of the sub-buy layout so a tap on any of them calls BuySubDialog.btnExchange.
 * No view is stored on the dialog itself. The views are kept in this binding's fields only so
 * unbind can remove their listeners. unbind must run once; a second call throws.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class BuySubDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public BuySubDialog target;

  public View btnExchangeInviteView;
  public View txtExtraLifeInviteView;
  public View amountExtraLifeInviteView;

  public BuySubDialog_ViewBinding(final BuySubDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These are the same invite ids the main buy layout uses. Binding fails with an exception if
    // any of them is missing here.
    view = Utils.findRequiredView(source, R.id.btnExtraLifeInvite, "method 'btnExchange'");
    btnExchangeInviteView = view;
    // Debounced, so a fast double tap calls btnExchange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtExtraLifeInvite, "method 'btnExchange'");
    txtExtraLifeInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.amountExtraLifeInvite, "method 'btnExchange'");
    amountExtraLifeInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExchange();
      }
    });
  }

  @Override
  public void unbind() {
    BuySubDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    btnExchangeInviteView.setOnClickListener(null);
    btnExchangeInviteView = null;
    txtExtraLifeInviteView.setOnClickListener(null);
    txtExtraLifeInviteView = null;
    amountExtraLifeInviteView.setOnClickListener(null);
    amountExtraLifeInviteView = null;

    // The base binding is released last, after this class's listeners are gone.
    super.unbind();
  }
}
