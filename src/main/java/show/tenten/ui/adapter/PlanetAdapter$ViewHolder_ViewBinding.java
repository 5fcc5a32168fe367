/*
 * Finds the avatar view of a planet row by id and assigns it to the view holder, throwing if it is
 * missing or not a FrescoImageView. unbind clears it and throws on a second call.
 */
package show.tenten.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

public class PlanetAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlanetAdapter.ViewHolder target;

  public PlanetAdapter$ViewHolder_ViewBinding(PlanetAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    PlanetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
  }
}
