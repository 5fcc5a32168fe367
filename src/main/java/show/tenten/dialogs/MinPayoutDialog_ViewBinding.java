package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

/**
 * Binds the subtitle field and the continue-button click for a MinPayoutDialog. unbind() undoes both
 * and may run only once.
 */
public class MinPayoutDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public MinPayoutDialog target;

    public View viewBtnContinue;

    public MinPayoutDialog_ViewBinding(final MinPayoutDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle1, "field 'subtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClicked'");
        viewBtnContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MinPayoutDialog target = this.target;
        // A second unbind() call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subtitle = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // back into the dialog.
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;

        super.unbind();
    }
}
