/*
 * Binds the delete-profile layout. The avatar view goes into the dialog's imgLogo, and the delete
 * and abort buttons call onDeleteClicked and onAbortClicked. The button views stay in this binding
 * only so unbind can clear their listeners. unbind nulls imgLogo and throws if called twice.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.FrescoImageView;

public class DeleteProfileDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public DeleteProfileDialog target;

  public View btnDeleteView;
  public View btnAbortView;

  public DeleteProfileDialog_ViewBinding(final DeleteProfileDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one that is not a FrescoImageView, makes binding fail with an exception
    // naming imgLogo.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onDeleteClicked'");
    btnDeleteView = view;
    // Debounced, so a double tap on delete does not call onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAbort, "method 'onAbortClicked'");
    btnAbortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbortClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteProfileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing imgLogo means later image loads in the dialog would see null.
    target.imgLogo = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnAbortView.setOnClickListener(null);
    btnAbortView = null;

    super.unbind();
  }
}
