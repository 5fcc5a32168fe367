/*
 * Binds the avatar, title and subtitle of the extra-life-received layout into the dialog's fields,
 * which setupDialog writes to, and nulls them on unbind. There are no click handlers, so unbind
 * only clears fields before releasing the base binding. Calling it twice throws.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class ExtraLifeReceivedDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public ExtraLifeReceivedDialog target;

  public ExtraLifeReceivedDialog_ViewBinding(final ExtraLifeReceivedDialog target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the view is missing or has a different type.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtraLifeReceivedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.title = null;
    target.subtitle = null;

    super.unbind();
  }
}
