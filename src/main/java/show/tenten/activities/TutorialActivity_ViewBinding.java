package show.tenten.activities;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import f.c.b_2;
import f.c.d_2;

import show.tenten.R;

/**
 * Binds TutorialActivity's buttons, snackbar anchor and view-state lists, and routes clicks to its
 * methods.
 */
public class TutorialActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TutorialActivity target;

  public View loginClickView;
  public View continueClickView;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    super(target, source);

    this.target = target;

    View btnLogin;
    btnLogin = d_2.a(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = d_2.a(btnLogin, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginClickView = btnLogin;
    btnLogin.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.btnLogin();
      }
    });
    View btnContinue;
    btnContinue = d_2.a(source, R.id.btnContinue, "field 'btnContinue' and method 'btnContinue'");
    target.btnContinue = d_2.a(btnContinue, R.id.btnContinue, "field 'btnContinue'", Button.class);
    continueClickView = btnContinue;
    btnContinue.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.btnContinue();
      }
    });
    target.buttonLayout = d_2.c(source, R.id.bottomSnackbar, "field 'buttonLayout'", CoordinatorLayout.class);
    // Each state list holds only its own button, so toggling viewStateLoggedOut affects btnLogin
    // alone.
    target.viewStateLoggedOut = d_2.b(
        d_2.a(source, R.id.btnLogin, "field 'viewStateLoggedOut'"));
    target.viewStateContinue = d_2.b(
        d_2.a(source, R.id.btnContinue, "field 'viewStateContinue'"));
  }

  @Override
  public void a() {
    TutorialActivity target = this.target;
    // Unbinding can run only once. target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnContinue = null;
    target.buttonLayout = null;
    target.viewStateLoggedOut = null;
    target.viewStateContinue = null;

    // Listeners are removed so the views no longer call into the activity.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;

    super.a();
  }
}
