/*
 * Looks up the four views NameChangeFragment needs by id and expected type, fails if any of them
 * is missing, and sets them back to null on unbind.
 */
package show.tenten.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import show.tenten.R;

public class NameChangeFragment_ViewBinding implements Unbinder {
  public NameChangeFragment target;

  public NameChangeFragment_ViewBinding(NameChangeFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws; the text names the field in that error.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ImageView.class);
  }

  @Override
  public void unbind() {
    NameChangeFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.editText = null;
    target.txtDesc = null;
    target.progress = null;
  }
}
