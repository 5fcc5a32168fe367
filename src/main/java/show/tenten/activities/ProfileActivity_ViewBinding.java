/*
 * Binds ProfileActivity's leaderboard and special-offer buttons and the stateConnected group, and
 * wires three click handlers through debouncing listeners. Each handler gets the clicked view, so
 * the leaderboard and settings screens can reveal from the tapped button. unbind() clears the
 * fields, detaches all three listeners and then calls the base binding.
 */
package show.tenten.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ProfileActivity target;

  public View viewBtnLeaderboard;
  public View viewBtnSpecialoffer;
  public View viewBtnSettings;

  public ProfileActivity_ViewBinding(ProfileActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    // One required lookup feeds both the button field and its click handler.
    View view = Utils.findRequiredView(source, R.id.btnLeaderboard, "field 'btnLeaderboard' and method 'onLeaderboardClick'");
    activity.btnLeaderboard = Utils.castView(view, R.id.btnLeaderboard, "field 'btnLeaderboard'", Button.class);
    viewBtnLeaderboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onLeaderboardClick(view);
      }
    });
    // The local view variable is reused for each later button.
    view = Utils.findRequiredView(source, R.id.btnSpecialoffer, "field 'btnSpecialoffer' and method 'onSpecialOfferClick'");
    activity.btnSpecialoffer = Utils.castView(view, R.id.btnSpecialoffer, "field 'btnSpecialoffer'", TextView.class);
    viewBtnSpecialoffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onSpecialOfferClick(view);
      }
    });
    // The settings button is only wired to its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.btnSettings, "method 'onSettingsClick'");
    viewBtnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onSettingsClick(view);
      }
    });

    // btnLeaderboard is reachable both through its own field and through this group, while
    // containerTop is bound here only as a group member.
    activity.stateConnected = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.containerTop, "field 'stateConnected'"),
        Utils.findRequiredView(source, R.id.btnLeaderboard, "field 'stateConnected'"));
  }

  @Override
  public void unbind() {
    ProfileActivity activity = this.target;
    // A second unbind() throws here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    activity.btnLeaderboard = null;
    activity.btnSpecialoffer = null;
    activity.stateConnected = null;

    // Each listener is detached from the same view it was set on, dropping the listener's
    // reference to the activity.
    this.viewBtnLeaderboard.setOnClickListener(null);
    this.viewBtnLeaderboard = null;
    this.viewBtnSpecialoffer.setOnClickListener(null);
    this.viewBtnSpecialoffer = null;
    this.viewBtnSettings.setOnClickListener(null);
    this.viewBtnSettings = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
