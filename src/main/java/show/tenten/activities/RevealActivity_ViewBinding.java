/*
 * Looks up btnBack without requiring it, so reveal screens without a back button still bind. When
 * the button is present, debounced taps close the screen through onBackClicked. unbind removes
 * that listener before handing over to the base binding.
 */
package show.tenten.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import show.tenten.R;

/**
 * Binds the optional back button of a reveal screen to onBackClicked.
 */
public class RevealActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RevealActivity target;

  public View viewBtnBack;

  public RevealActivity_ViewBinding(RevealActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    View view = source.findViewById(R.id.btnBack);
    if (view != null) {
      viewBtnBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          activity.onBackClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws before any state is touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    if (this.viewBtnBack != null) {
      this.viewBtnBack.setOnClickListener(null);
      this.viewBtnBack = null;
    }

    super.unbind();
  }
}
