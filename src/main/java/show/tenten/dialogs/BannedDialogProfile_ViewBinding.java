/*
 * Binds the profile ban dialog's subtitle on top of the parent binding, which wires the logo and
 * buttons first. unbind clears the subtitle before handing over to the parent, and a second call
 * throws because target is already null.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class BannedDialogProfile_ViewBinding extends BannedDialog_ViewBinding {
  public BannedDialogProfile target;

  public BannedDialogProfile_ViewBinding(BannedDialogProfile target, View source) {
    super(target, source);

    this.target = target;

    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'txtSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BannedDialogProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubtitle = null;

    super.unbind();
  }
}
