/*
 * Finds the name, amount, rank and avatar views of a leaderboard row by id and assigns them to the
 * view holder. findRequiredViewAsType throws if a view is missing or has another type. unbind
 * clears the four fields and releases the holder, and a second call throws because the target is
 * already null.
 */
package show.tenten.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class LeaderboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LeaderboardAdapter.ViewHolder target;

  public LeaderboardAdapter$ViewHolder_ViewBinding(LeaderboardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    LeaderboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtAmount = null;
    target.txtNumber = null;
    target.avatar = null;
  }
}
