/*
 * Binds TerminatedOnErrorDialog to its layout. The constructor stores the logo and subtitle views
 * in the dialog and sends taps on the continue button, through a debouncing listener, to
 * onContinueClicked. Only this binding keeps a reference to the button itself. unbind nulls the
 * dialog's fields, removes the click listener and then lets the base binding release its part;
 * calling it twice throws.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

public class TerminatedOnErrorDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public TerminatedOnErrorDialog target;

  public View viewBtnContinue;

  public TerminatedOnErrorDialog_ViewBinding(final TerminatedOnErrorDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'txtSubtitle'", TextView.class);
    // findRequiredView fails at bind time if the layout lacks btnContinue.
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
    TerminatedOnErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtSubtitle = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;

    super.unbind();
  }
}
