/*
 * Binds LeaderboardActivity's amount text, the week and all-time buttons, and the two view groups
 * that its loading observer toggles. Each button is wired through a debouncing listener to its
 * click handler. unbind() clears the fields and groups, detaches both listeners, and then lets the
 * reveal base binding clear its own fields.
 */
package show.tenten.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.Button;
import show.tenten.ui.widget.TextView;

public class LeaderboardActivity_ViewBinding extends RevealActivity_ViewBinding {
  public LeaderboardActivity target;

  /**
   * Kept so unbind() can detach the listeners from the same views they were set on.
   */
  public View viewBtnWeek;
  public View viewBtnAllTime;

  public LeaderboardActivity_ViewBinding(LeaderboardActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    activity.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextView.class);
    // One required lookup serves both the button field and its click handler.
    View view = Utils.findRequiredView(source, R.id.btnWeek, "field 'btnWeek' and method 'onWeekClicked'");
    activity.btnWeek = Utils.castView(view, R.id.btnWeek, "field 'btnWeek'", Button.class);
    viewBtnWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onWeekClicked();
      }
    });
    // The local view variable is reused for the second button.
    view = Utils.findRequiredView(source, R.id.btnAllTime, "field 'btnAllTime' and method 'onAllTimeClicked'");
    activity.btnAllTime = Utils.castView(view, R.id.btnAllTime, "field 'btnAllTime'", Button.class);
    viewBtnAllTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onAllTimeClicked();
      }
    });

    // The group includes txtCurrency, so the amount text is hidden together with imgCountdown
    // while loading.
    activity.viewsAmount = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgCountdown, "field 'viewsAmount'"),
        Utils.findRequiredView(source, R.id.txtCurrency, "field 'viewsAmount'"));
    // A single-view group that is shown only while loading.
    activity.viewsWinner = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.imgLogo, "field 'viewsWinner'"));
  }

  @Override
  public void unbind() {
    LeaderboardActivity activity = this.target;
    // A second unbind() throws here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    activity.txtCurrency = null;
    activity.btnWeek = null;
    activity.btnAllTime = null;
    activity.viewsAmount = null;
    activity.viewsWinner = null;

    this.viewBtnWeek.setOnClickListener(null);
    this.viewBtnWeek = null;
    this.viewBtnAllTime.setOnClickListener(null);
    this.viewBtnAllTime = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
