package show.tenten.dialogs;

import android.view.View;

import f.c.b_2;
import f.c.d_2;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

/**
 * Binds reason to the view with id subtitlered and wires the continue-button click. a() clears
 * both and throws if called twice.
 */
public class PirateDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public PirateDialog target;

    public View viewBtnContinue;

    public PirateDialog_ViewBinding(final PirateDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.reason = d_2.c(source, R.id.subtitlered, "field 'reason'", TextView.class);
        view = d_2.a(source, R.id.btnContinue, "method 'onContinueClicked'");
        viewBtnContinue = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void a() {
        PirateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reason = null;

        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;

        super.a();
    }
}
