/*
 * Binds TerminatedWatchDialog's continue button to onContinueClicked through a debouncing
 * listener; the dialog itself gets no view fields. unbind throws on a second call, and otherwise
 * drops the listener and the held button before handing over to the base binding.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class TerminatedWatchDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public TerminatedWatchDialog target;

  public View viewBtnContinue;

  public TerminatedWatchDialog_ViewBinding(final TerminatedWatchDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Binding fails here if the layout has no btnContinue view.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClicked'");
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TerminatedWatchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;

    super.unbind();
  }
}
