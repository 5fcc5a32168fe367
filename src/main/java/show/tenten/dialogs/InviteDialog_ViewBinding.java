/*
 * Binds the invite layout. The avatar view goes into InviteDialog.imgLogo, and the invite button
 * calls onShareClicked. The button view is held here only so unbind can remove its listener.
 * unbind nulls imgLogo and throws when called a second time.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

public class InviteDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public InviteDialog target;

  public View btnInviteView;

  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.btnInvite, "method 'onShareClicked'");
    btnInviteView = view;
    // Debounced, so a quick double tap shows the share message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;

    super.unbind();
  }
}
