/*
 * Binds the buy dialog's layout to a BuyDialog. The constructor looks up each required view,
 * stores the typed ones in the dialog's fields, and sends clicks from buttons and their labels to
 * the dialog's purchase, exchange and invite methods. Each clickable view is also kept in a field
 * here so unbind can detach its listener. The superclass binding is set up first in the
 * constructor and released last in unbind.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class BuyDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  /**
   * Dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public BuyDialog target;

  /**
   * These views are held only so unbind can clear their listeners. Those from txtExtraLife1View
   * down are never stored on the dialog itself.
   */
  public View btnExtraLife1View;
  public View btnExtraLife3View;
  public View btnExtraLifeUView;
  public View txtExtraLife1View;
  public View txtExtraLife3View;
  public View txtExtraLifeUView;
  public View txtExtraLifeInviteExchangeView;
  public View btnExtraLifeExchangeView;
  public View txtExtraLifeInviteView;
  public View btnExtraLifeInviteView;

  public BuyDialog_ViewBinding(final BuyDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the id is absent, so a
    // layout missing the button fails at bind time rather than on a click. The same view is then
    // cast to the widget TextView for the dialog's field.
    view = Utils.findRequiredView(source, R.id.btnExtraLife1, "field 'btnExtraLife1' and method 'btnExtraLife1'");
    target.btnExtraLife1 = Utils.castView(view, R.id.btnExtraLife1, "field 'btnExtraLife1'", TextView.class);
    btnExtraLife1View = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap triggers one purchase call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLife1();
      }
    });
    // Amount labels are bound as fields only and get no click listener.
    target.amountExtraLife1 = Utils.findRequiredViewAsType(source, R.id.amountExtraLife1, "field 'amountExtraLife1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnExtraLife3, "field 'btnExtraLife3' and method 'btnExtraLife3'");
    target.btnExtraLife3 = Utils.castView(view, R.id.btnExtraLife3, "field 'btnExtraLife3'", TextView.class);
    btnExtraLife3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLife3();
      }
    });
    target.amountExtraLife3 = Utils.findRequiredViewAsType(source, R.id.amountExtraLife3, "field 'amountExtraLife3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnExtraLifeU, "field 'btnExtraLifeU' and method 'btnExtraLifeU'");
    target.btnExtraLifeU = Utils.castView(view, R.id.btnExtraLifeU, "field 'btnExtraLifeU'", TextView.class);
    btnExtraLifeUView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLifeU();
      }
    });
    // The second unlimited view is a field only, with no listener, unlike btnExtraLifeU.
    target.btnExtraLifeUSecond = Utils.findRequiredViewAsType(source, R.id.btnExtraLifeUSecond, "field 'btnExtraLifeUSecond'", TextView.class);
    // From here on, each label view calls the same method as its button, so tapping the price text
    // or the button starts the same action. For example, txtExtraLife1 and btnExtraLife1 both call
    // btnExtraLife1().
    view = Utils.findRequiredView(source, R.id.txtExtraLife1, "method 'btnExtraLife1'");
    txtExtraLife1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLife1();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtExtraLife3, "method 'btnExtraLife3'");
    txtExtraLife3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLife3();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtExtraLifeU, "method 'btnExtraLifeU'");
    txtExtraLifeUView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLifeU();
      }
    });
    // Both exchange views call btnExchangeStars, and neither is exposed as a field on the dialog.
    view = Utils.findRequiredView(source, R.id.txtExtraLifeInviteExchange, "method 'btnExchangeStars'");
    txtExtraLifeInviteExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExchangeStars();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExtraLifeExchange, "method 'btnExchangeStars'");
    btnExtraLifeExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExchangeStars();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtExtraLifeInvite, "method 'btnExtraLifeInvite'");
    txtExtraLifeInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLifeInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExtraLifeInvite, "method 'btnExtraLifeInvite'");
    btnExtraLifeInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLifeInvite();
      }
    });
  }

  @Override
  public void unbind() {
    BuyDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the dialog's view fields read null, so dialog code running after this must not
    // touch them.
    target.btnExtraLife1 = null;
    target.amountExtraLife1 = null;
    target.btnExtraLife3 = null;
    target.amountExtraLife3 = null;
    target.btnExtraLifeU = null;
    target.btnExtraLifeUSecond = null;

    // Clearing the listeners stops the views from holding anonymous classes that reference the
    // dialog.
    btnExtraLife1View.setOnClickListener(null);
    btnExtraLife1View = null;
    btnExtraLife3View.setOnClickListener(null);
    btnExtraLife3View = null;
    btnExtraLifeUView.setOnClickListener(null);
    btnExtraLifeUView = null;
    txtExtraLife1View.setOnClickListener(null);
    txtExtraLife1View = null;
    txtExtraLife3View.setOnClickListener(null);
    txtExtraLife3View = null;
    txtExtraLifeUView.setOnClickListener(null);
    txtExtraLifeUView = null;
    txtExtraLifeInviteExchangeView.setOnClickListener(null);
    txtExtraLifeInviteExchangeView = null;
    btnExtraLifeExchangeView.setOnClickListener(null);
    btnExtraLifeExchangeView = null;
    txtExtraLifeInviteView.setOnClickListener(null);
    txtExtraLifeInviteView = null;
    btnExtraLifeInviteView.setOnClickListener(null);
    btnExtraLifeInviteView = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
