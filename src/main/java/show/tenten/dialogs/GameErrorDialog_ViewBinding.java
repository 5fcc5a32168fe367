/*
 * Binds the layout's heart view into GameErrorDialog.image, where the error animation is drawn,
 * and clears it on unbind. A repeated unbind throws.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;

public class GameErrorDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public GameErrorDialog target;

  public GameErrorDialog_ViewBinding(GameErrorDialog target, View source) {
    super(target, source);

    this.target = target;

    // The field called image is looked up by the id heart.
    target.image = Utils.findRequiredViewAsType(source, R.id.heart, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
