/*
 * Binds the animated logo view into ExtraLifeBoughtDialog.imgLogo and clears it on unbind. A
 * second unbind throws because target is null by then.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.AnimationImageView;

public class ExtraLifeBoughtDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public ExtraLifeBoughtDialog target;

  public ExtraLifeBoughtDialog_ViewBinding(final ExtraLifeBoughtDialog target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if imgLogo is missing from the layout or is not an AnimationImageView.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", AnimationImageView.class);
  }

  @Override
  public void unbind() {
    ExtraLifeBoughtDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;

    super.unbind();
  }
}
