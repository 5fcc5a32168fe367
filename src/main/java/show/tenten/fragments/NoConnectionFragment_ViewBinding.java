/*
 * Connects the txtSettings view to NoConnectionFragment.openSettings through a debouncing click
 * listener, and removes that listener on unbind.
 */
package show.tenten.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class NoConnectionFragment_ViewBinding implements Unbinder {
  public NoConnectionFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View txtSettingsView;

  public NoConnectionFragment_ViewBinding(final NoConnectionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtSettings, "method 'openSettings'");
    txtSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSettings();
      }
    });
  }

  @Override
  public void unbind() {
    NoConnectionFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    txtSettingsView.setOnClickListener(null);
    txtSettingsView = null;
  }
}
