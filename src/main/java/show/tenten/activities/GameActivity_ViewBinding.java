/*
 * Looks up the game screen's views under the given root, casts them into GameActivity's fields,
 * gathers some of them into view groups, and wires the txtInstaLink click to onInstaLinkClick.
 * unbind() undoes all of this. The base binding runs first in the constructor and last in
 * unbind(), so base fields are bound before this class's fields and cleared after them. Every
 * lookup is required: if an id is missing from the layout, Butter Knife's Utils throws while
 * binding, and the quoted field or method text appears in the error message.
 */
package show.tenten.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.AnimationImageView;
import show.tenten.ui.widget.Button;
import show.tenten.ui.widget.TextView;

public class GameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to the bound activity and reset to null by unbind(), which is how a second unbind() call
   * is caught.
   */
  public GameActivity target;

  /**
   * Holds the exact view that got the click listener, so unbind() can detach the listener from
   * that same view.
   */
  public View viewTxtInstaLink;

  public GameActivity_ViewBinding(GameActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    activity.txtActiveUsers = Utils.findRequiredViewAsType(source, R.id.txtActiveUsers, "field 'txtActiveUsers'", TextView.class);
    activity.constraintLayoutGame = Utils.findRequiredViewAsType(source, R.id.constraintLayoutGame, "field 'constraintLayoutGame'", ConstraintLayout.class);
    // One lookup feeds both the field and the click handler, so the description names both for the
    // error message.
    View view = Utils.findRequiredView(source, R.id.txtInstaLink, "field 'txtInstaLink' and method 'onInstaLinkClick'");
    activity.txtInstaLink = Utils.castView(view, R.id.txtInstaLink, "field 'txtInstaLink'", Button.class);
    viewTxtInstaLink = view;
    // The debouncing listener ignores rapid repeat taps and forwards an accepted click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onInstaLinkClick();
      }
    });
    activity.txtStars = Utils.findRequiredViewAsType(source, R.id.txtStars, "field 'txtStars'", TextView.class);
    activity.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", AnimationImageView.class);
    activity.ad_progress_desc = Utils.findRequiredViewAsType(source, R.id.ad_progress_countdown, "field 'ad_progress_desc'", TextView.class);
    activity.txt_lobby_start = Utils.findRequiredViewAsType(source, R.id.txt_lobby_start, "field 'txt_lobby_start'", TextView.class);
    activity.ad_progress_countdown = Utils.findRequiredViewAsType(source, R.id.ad_progress, "field 'ad_progress_countdown'", ProgressBar.class);
    activity.containerTop = Utils.findRequiredViewAsType(source, R.id.containerTop, "field 'containerTop'", FrameLayout.class);
    activity.rootLayout = Utils.findRequiredViewAsType(source, R.id.base, "field 'rootLayout'", FrameLayout.class);

    // Each entry comes from a required lookup, so the null filter never drops anything here.
    // Several of these views are also bound to their own fields, so one view can be reached both
    // on its own and through its group.
    activity.stateKeyboardClosed = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgActiveUsers, "field 'stateKeyboardClosed'"),
        Utils.findRequiredView(source, R.id.txtActiveUsers, "field 'stateKeyboardClosed'"),
        Utils.findRequiredView(source, R.id.star, "field 'stateKeyboardClosed'"),
        Utils.findRequiredView(source, R.id.txtStars, "field 'stateKeyboardClosed'"),
        Utils.findRequiredView(source, R.id.txtInstaLink, "field 'stateKeyboardClosed'"));
    // The same progress views bound above as single fields are grouped here as well.
    activity.showAdCountdown = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ad_progress, "field 'showAdCountdown'"),
        Utils.findRequiredView(source, R.id.ad_progress_countdown, "field 'showAdCountdown'"),
        Utils.findRequiredView(source, R.id.ad_progress_desc, "field 'showAdCountdown'"));
    // These two groups each hold a single view.
    activity.showLobby = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.txt_lobby_start, "field 'showLobby'"));
    activity.stateContainerTop = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.containerTop, "field 'stateContainerTop'"));
  }

  @Override
  public void unbind() {
    GameActivity activity = this.target;
    // A second unbind() throws here instead of clearing an already cleared activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields so any later call fails at the check above.
    this.target = null;

    activity.txtActiveUsers = null;
    activity.constraintLayoutGame = null;
    activity.txtInstaLink = null;
    activity.txtStars = null;
    activity.star = null;
    activity.ad_progress_desc = null;
    activity.txt_lobby_start = null;
    activity.ad_progress_countdown = null;
    activity.containerTop = null;
    activity.rootLayout = null;
    activity.stateKeyboardClosed = null;
    activity.showAdCountdown = null;
    activity.showLobby = null;
    activity.stateContainerTop = null;

    // Removing the listener drops the anonymous listener's reference to the activity through the
    // view.
    this.viewTxtInstaLink.setOnClickListener(null);
    this.viewTxtInstaLink = null;

    // The base binding clears its own fields only after this class's fields are cleared.
    super.unbind();
  }
}
