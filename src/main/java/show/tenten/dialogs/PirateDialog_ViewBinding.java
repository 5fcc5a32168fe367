/*
 * Ties PirateDialog to its layout through required lookups, which fail at construction when an id
 * is absent, and through a debouncing click listener that drops repeat taps arriving in quick
 * succession.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

/**
 * Binds reason to the view with id subtitlered and wires the continue-button click. unbind() clears
 * both and throws if called twice.
 */
public class PirateDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public PirateDialog target;

    public View viewBtnContinue;

    public PirateDialog_ViewBinding(final PirateDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.reason = Utils.findRequiredViewAsType(source, R.id.subtitlered, "field 'reason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClicked'");
        // The button keeps its own field so that unbind() can detach the listener.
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
        PirateDialog target = this.target;
        // Reading and clearing target first makes the throw happen before any view field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field and the listener leaves the dialog with no reference to a released
        // view.
        target.reason = null;

        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;

        super.unbind();
    }
}
