/*
 * Connects BoxActivity's fields to its layout after the parent binding has wired the back button.
 * Required views throw if they are missing. A tap on the background animation is debounced and
 * forwarded to onBackgroundClicked. Three view lists (stars, countdown and loading) group views so
 * they can be shown or hidden together. unbind reverses everything once: it clears each field,
 * detaches the click listener, then lets the parent unbind.
 */
package show.tenten.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.AnimationImageView;
import show.tenten.ui.widget.TextView;

/**
 * Binds the box screen's counters, title and view groups, and routes taps on the box animation
 * to onBackgroundClicked.
 */
public class BoxActivity_ViewBinding extends RevealActivity_ViewBinding {
  public BoxActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  public View viewBgAnimation;

  public BoxActivity_ViewBinding(BoxActivity activity, View source) {
    // The parent binds first, so the back-button wiring exists before the box views.
    super(activity, source);

    this.target = activity;

    activity.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", AnimationImageView.class);
    activity.txtStars = Utils.findRequiredViewAsType(source, R.id.txtStars, "field 'txtStars'", TextView.class);
    activity.txtHearts = Utils.findRequiredViewAsType(source, R.id.txtHearts, "field 'txtHearts'", TextView.class);
    activity.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    activity.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txtCountdown, "field 'txtCountdown'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bgAnimation, "method 'onBackgroundClicked'");
    viewBgAnimation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onBackgroundClicked();
      }
    });
    // txtStars and txtHearts are bound both as single fields and as members of this list, so
    // toggling the list covers them as well.
    activity.stars = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgStars, "field 'stars'"),
        Utils.findRequiredView(source, R.id.txtStars, "field 'stars'"),
        Utils.findRequiredView(source, R.id.imgHearts, "field 'stars'"),
        Utils.findRequiredView(source, R.id.txtHearts, "field 'stars'"));
    activity.countdown = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgCountdown, "field 'countdown'"),
        Utils.findRequiredView(source, R.id.txtCountdown, "field 'countdown'"));
    // A one-view list, so the loading indicator works with the list-based visibility setters.
    activity.loading = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.progressBox, "field 'loading'"));
  }

  @Override
  public void unbind() {
    BoxActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star = null;
    target.txtStars = null;
    target.txtHearts = null;
    target.txt = null;
    target.txtCountdown = null;
    target.stars = null;
    target.countdown = null;
    target.loading = null;

    // Removing the listener keeps the view from calling back into a destroyed activity.
    viewBgAnimation.setOnClickListener(null);
    viewBgAnimation = null;

    super.unbind();
  }
}
