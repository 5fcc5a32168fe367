/*
 * Wires the box dialog's layout to the dialog's fields: the subtitle, buy and watch buttons, play
 * icon and loading spinner. It also connects four click targets. Both the buy button and txtBoxBuy
 * start the purchase, and both the watch button and the play icon call onWatchClicked. unbind
 * clears fields and listeners, then lets the base binding release the exit button.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.TextView;

public class BoxWatchAdDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public BoxWatchAdDialog target;

  public View viewBoxBuy;

  public View viewTxtBoxBuy;

  public View viewWatchAd;

  public View viewPlayRewarded;

  public BoxWatchAdDialog_ViewBinding(final BoxWatchAdDialog target, View source) {
    super(target, source);

    this.target = target;

    target.subtitle1 = Utils.findRequiredViewAsType(source, R.id.subtitle1, "field 'subtitle1'", TextView.class);
    View view;
    // Found once as a plain View, then cast to the widget TextView for the field; the same View
    // keeps the listener so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btnBoxBuy, "field 'btnBoxBuy' and method 'btnExtraLife1'");
    target.btnBoxBuy = Utils.castView(view, R.id.btnBoxBuy, "field 'btnBoxBuy'", TextView.class);
    viewBoxBuy = view;
    // The debouncing listener drops clicks that follow each other too closely, so a double tap
    // starts one purchase flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLife1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWatchAd, "field 'btnWatchAd' and method 'onWatchClicked'");
    target.btnWatchAd = Utils.castView(view, R.id.btnWatchAd, "field 'btnWatchAd'", TextView.class);
    viewWatchAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlayRewarded, "field 'imgPlayRewarded' and method 'onWatchClicked'");
    target.imgPlayRewarded = Utils.castView(view, R.id.imgPlayRewarded, "field 'imgPlayRewarded'", ImageView.class);
    viewPlayRewarded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClicked();
      }
    });
    // Bound as a plain View since only its visibility is changed.
    target.progressVideoLoading = Utils.findRequiredView(source, R.id.progressVideoLoading, "field 'progressVideoLoading'");
    view = Utils.findRequiredView(source, R.id.txtBoxBuy, "method 'btnExtraLife1'");
    viewTxtBoxBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExtraLife1();
      }
    });
  }

  @Override
  public void unbind() {
    BoxWatchAdDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle1 = null;
    target.btnBoxBuy = null;
    target.btnWatchAd = null;
    target.imgPlayRewarded = null;
    target.progressVideoLoading = null;

    viewBoxBuy.setOnClickListener(null);
    viewBoxBuy = null;
    viewWatchAd.setOnClickListener(null);
    viewWatchAd = null;
    viewPlayRewarded.setOnClickListener(null);
    viewPlayRewarded = null;
    viewTxtBoxBuy.setOnClickListener(null);
    viewTxtBoxBuy = null;

    super.unbind();
  }
}
