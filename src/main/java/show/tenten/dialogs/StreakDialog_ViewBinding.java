package show.tenten.dialogs;

import android.view.View;

import f.c.b_2;
import f.c.d_2;

import show.tenten.R;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.StreakProgress;
import show.tenten.ui.widget.TextView;

/**
 * Binds the streak dialog's views and sends the continue button to closeDialog.
 */
public class StreakDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
  public StreakDialog target;

  public View viewBtnContinue;

  public StreakDialog_ViewBinding(StreakDialog target, View source) {
    super(target, source);

    this.target = target;

    target.imgBgStars = d_2.c(source, R.id.background_stars, "field 'imgBgStars'", ImageView.class);
    target.title = d_2.c(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = d_2.c(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.streakProgress = d_2.c(source, R.id.streakProgress, "field 'streakProgress'", StreakProgress.class);
    target.imgBoxEnabled = d_2.c(source, R.id.imgBoxEnabled, "field 'imgBoxEnabled'", ImageView.class);
    View view;
    view = d_2.a(source, R.id.btnContinue, "method 'closeDialog'");
    viewBtnContinue = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.closeDialog();
      }
    });
  }

  /**
   * Releases the bound views and the continue listener. Calling this a second time throws.
   */
  @Override
  public void a() {
    StreakDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgStars = null;
    target.title = null;
    target.subtitle = null;
    target.streakProgress = null;
    target.imgBoxEnabled = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;

    super.a();
  }
}
