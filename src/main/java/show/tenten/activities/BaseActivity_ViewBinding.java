/*
 * Looks up the activity's required background animation view when constructed and clears that
 * reference on unbind, which may only happen once.
 */
package show.tenten.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.AnimationImageView;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity activity;

  public BaseActivity_ViewBinding(BaseActivity activity, View view) {
    this.activity = activity;

    // Fails at bind time if the layout lacks this view or it is not an AnimationImageView.
    activity.bgAnimation = Utils.findRequiredViewAsType(view, R.id.bgAnimation, "field 'bgAnimation'", AnimationImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a second unbind call throw at the check above.
    this.activity = null;

    activity.bgAnimation = null;
  }
}
