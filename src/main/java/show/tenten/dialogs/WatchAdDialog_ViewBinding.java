/*
 * Binds WatchAdDialog to its layout with two click targets, the extra-lives badge and the
 * extra-life button. Both forward to onExtraLifeClicked through their own debouncing listeners.
 * The badge is also stored in the dialog's txtExtraLives field. unbind clears that field and both
 * listeners before the base binding runs, and throws if repeated.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class WatchAdDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public WatchAdDialog target;

  public View viewTxtExtraLives;
  public View viewBtnExtraLife;

  public WatchAdDialog_ViewBinding(final WatchAdDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The badge is found once and then cast, so a view of the wrong type is reported against
    // txtExtraLives.
    view = Utils.findRequiredView(source, R.id.txtExtraLives, "field 'txtExtraLives' and method 'onExtraLifeClicked'");
    target.txtExtraLives = Utils.castView(view, R.id.txtExtraLives, "field 'txtExtraLives'", TextView.class);
    viewTxtExtraLives = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraLifeClicked();
      }
    });
    // Both targets call onExtraLifeClicked, which clears the listener on first use, so tapping
    // both still sends onExtraLife only once.
    view = Utils.findRequiredView(source, R.id.btnExtraLife, "method 'onExtraLifeClicked'");
    viewBtnExtraLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraLifeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WatchAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExtraLives = null;

    viewTxtExtraLives.setOnClickListener(null);
    viewTxtExtraLives = null;
    viewBtnExtraLife.setOnClickListener(null);
    viewBtnExtraLife = null;

    super.unbind();
  }
}
