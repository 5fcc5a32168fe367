/*
 * Binds LeaderboardFragment's list and its one-view userIsInCharts list from the inflated layout,
 * failing at once if either id is missing; unbind clears both fields and throws if it is called
 * twice.
 */
package show.tenten.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import show.tenten.R;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  public LeaderboardFragment target;

  public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Wraps the single item_me view in a list so that setViewsVisible can toggle it.
    target.userIsInCharts = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.item_me, "field 'userIsInCharts'"));
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.userIsInCharts = null;
  }
}
