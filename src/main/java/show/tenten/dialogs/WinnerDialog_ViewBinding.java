/*
 * Binds WinnerDialog to its layout. The price text and logo views go into the dialog's fields, and
 * taps on the share button reach onShareClicked through a debouncing listener. unbind clears those
 * fields and the button listener, then calls the base binding; a second call throws because target
 * is already null.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class WinnerDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public WinnerDialog target;

  public View viewBtnShare;

  public WinnerDialog_ViewBinding(final WinnerDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    // Only this binding holds the share button, which lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShareClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WinnerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.imgLogo = null;

    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;

    super.unbind();
  }
}
