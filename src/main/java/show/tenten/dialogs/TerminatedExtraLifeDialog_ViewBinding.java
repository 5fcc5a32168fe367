/*
 * Connects TerminatedExtraLifeDialog to its inflated layout. The constructor finds the title,
 * logo, countdown and redeem views by id and stores them in the dialog's fields. Taps on the
 * redeem view reach onUseExtraLife through a debouncing listener, which drops repeated taps in
 * quick succession.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class TerminatedExtraLifeDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public TerminatedExtraLifeDialog target;

  public View viewBtnRedeem;

  public TerminatedExtraLifeDialog_ViewBinding(final TerminatedExtraLifeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    // The countdown text view is the one with id imgBackground2.
    target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.imgBackground2, "field 'txtCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRedeem, "field 'btnRedeem' and method 'onUseExtraLife'");
    target.btnRedeem = view;
    viewBtnRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseExtraLife();
      }
    });
  }

  @Override
  public void unbind() {
    TerminatedExtraLifeDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgLogo = null;
    target.txtCountdown = null;
    target.btnRedeem = null;

    // Removing the click listener keeps a late tap from calling onUseExtraLife on a dialog whose
    // views are already null.
    viewBtnRedeem.setOnClickListener(null);
    viewBtnRedeem = null;

    super.unbind();
  }
}
