/*
 * Binds TerminatedShareDialog to its layout. The logo view goes into the dialog's imgLogo field,
 * and taps on the invite button reach onShareClicked through a debouncing listener. unbind clears
 * the field and the button's listener, then defers to the base binding, and throws if called a
 * second time.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

public class TerminatedShareDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public TerminatedShareDialog target;

  public View viewBtnInvite;

  public TerminatedShareDialog_ViewBinding(final TerminatedShareDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.btnInvite, "method 'onShareClicked'");
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TerminatedShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;

    // With the listener gone, a tap after unbind cannot reach a dialog whose imgLogo is already
    // null.
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;

    super.unbind();
  }
}
