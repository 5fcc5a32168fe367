/*
 * Wires every dialog's exit button to onExit. Subclass bindings call this constructor first and
 * this unbind last. unbind clears target before detaching the listener, so a second call throws
 * IllegalStateException. Each layout needs btnExit, since findRequiredView throws otherwise.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class BaseFragmentDialog_ViewBinding implements Unbinder {
  public BaseFragmentDialog target;

  public View viewExit;

  public BaseFragmentDialog_ViewBinding(final BaseFragmentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'onExit'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
