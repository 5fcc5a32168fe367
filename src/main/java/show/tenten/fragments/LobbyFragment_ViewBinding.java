/*
 * Binds LobbyFragment's two text views and its two view groups from the inflated layout, failing
 * at once when an id is missing; unbind nulls all four fields and throws if it is called twice.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class LobbyFragment_ViewBinding implements Unbinder {
  public LobbyFragment target;

  public LobbyFragment_ViewBinding(LobbyFragment target, View source) {
    this.target = target;

    target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txtCountdown, "field 'txtCountdown'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txtSuggestions, "field 'txt'", TextView.class);
    // txtCountdown is bound alone and also in this group with imgCountdown, so LobbyFragment can
    // judge the whole group's visibility from txtCountdown.
    target.viewsCountdown = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgCountdown, "field 'viewsCountdown'"), 
        Utils.findRequiredView(source, R.id.txtCountdown, "field 'viewsCountdown'"));
    // imgLogo is the only view shown before the countdown appears.
    target.viewsBeforeCountdown = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgLogo, "field 'viewsBeforeCountdown'"));
  }

  @Override
  public void unbind() {
    LobbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountdown = null;
    target.txt = null;
    target.viewsCountdown = null;
    target.viewsBeforeCountdown = null;
  }
}
