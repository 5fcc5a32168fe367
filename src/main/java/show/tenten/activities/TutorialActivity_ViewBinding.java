/*
 * Binds the tutorial layout to TutorialActivity. The constructor finds the two buttons and the
 * snackbar container, assigns them to the activity's fields and wires click listeners that call
 * btnLogin and btnContinue. Each view list is built from the matching button alone. unbind clears
 * every field and listener it set.
 */
package show.tenten.activities;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class TutorialActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TutorialActivity target;

  public View loginClickView;
  public View continueClickView;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    super(target, source);

    this.target = target;

    View btnLogin;
    // findRequiredView throws, using the given description, when the id is missing, so a layout
    // without these ids fails at bind time.
    btnLogin = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = Utils.castView(btnLogin, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginClickView = btnLogin;
    // The debouncing listener ignores a click that follows closely after one already handled, so a
    // quick double tap calls the activity method once.
    btnLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
    View btnContinue;
    btnContinue = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'btnContinue'");
    target.btnContinue = Utils.castView(btnContinue, R.id.btnContinue, "field 'btnContinue'", Button.class);
    continueClickView = btnContinue;
    btnContinue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContinue();
      }
    });
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.bottomSnackbar, "field 'buttonLayout'", CoordinatorLayout.class);
    // listFilteringNull builds a list holding just this button, which is also bound to its own
    // field above.
    target.viewStateLoggedOut = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btnLogin, "field 'viewStateLoggedOut'"));
    target.viewStateContinue = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btnContinue, "field 'viewStateContinue'"));
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws. Listeners are removed so that the views no longer reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnContinue = null;
    target.buttonLayout = null;
    target.viewStateLoggedOut = null;
    target.viewStateContinue = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;

    super.unbind();
  }
}
