/*
 * Binds the four background and layout views of a SolarSystemFragment by id; the lookup throws if
 * a view is missing or of the wrong type. unbind clears them again and may run only once.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.SolarSystemLayout;

public class SolarSystemFragment_ViewBinding implements Unbinder {
  public SolarSystemFragment target;

  public SolarSystemFragment_ViewBinding(SolarSystemFragment target, View source) {
    this.target = target;

    target.solar_system_bg_animation = Utils.findRequiredViewAsType(source, R.id.solar_system_bg_animation, "field 'solar_system_bg_animation'", ImageView.class);
    target.solar_system_bg_animation2 = Utils.findRequiredViewAsType(source, R.id.solar_system_bg_animation2, "field 'solar_system_bg_animation2'", ImageView.class);
    target.solar_system_bg = Utils.findRequiredViewAsType(source, R.id.solar_system_bg, "field 'solar_system_bg'", ImageView.class);
    target.solar_system = Utils.findRequiredViewAsType(source, R.id.solar_system, "field 'solar_system'", SolarSystemLayout.class);
  }

  @Override
  public void unbind() {
    SolarSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind reaches the check and throws.
    this.target = null;

    target.solar_system_bg_animation = null;
    target.solar_system_bg_animation2 = null;
    target.solar_system_bg = null;
    target.solar_system = null;
  }
}
