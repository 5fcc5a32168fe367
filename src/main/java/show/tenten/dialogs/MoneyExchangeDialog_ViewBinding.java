/*
 * Connects a MoneyExchangeDialog to its inflated layout. The constructor looks up the hint and
 * subtitle text views and stores them in the dialog's fields, then makes three separate views call
 * btnExchange when clicked. unbind() reverses this by clearing the dialog's fields and the
 * listeners before the base binding unbinds. The required lookups fail at construction if the
 * layout lacks any of these ids, and the debouncing listener suppresses repeated clicks in quick
 * succession.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class MoneyExchangeDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public MoneyExchangeDialog target;

    public View viewBtnExtraLife1;
    public View viewTxtExtraLife1;
    public View viewStarExtraLife3;

    public MoneyExchangeDialog_ViewBinding(final MoneyExchangeDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.txtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'txtHint'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        // Each clickable view keeps its own field so that unbind() can detach its listener.
        view = Utils.findRequiredView(source, R.id.btnExtraLife1, "method 'btnExchange'");
        viewBtnExtraLife1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnExchange();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtExtraLife1, "method 'btnExchange'");
        viewTxtExtraLife1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnExchange();
            }
        });
        view = Utils.findRequiredView(source, R.id.starExtraLife3, "method 'btnExchange'");
        viewStarExtraLife3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnExchange();
            }
        });
    }

    @Override
    public void unbind() {
        MoneyExchangeDialog target = this.target;
        // Checking target first makes a second unbind() throw rather than touch views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHint = null;
        target.subtitle = null;

        // Each listener set in the constructor is removed here, so none of the three views calls
        // into the dialog afterwards.
        viewBtnExtraLife1.setOnClickListener(null);
        viewBtnExtraLife1 = null;
        viewTxtExtraLife1.setOnClickListener(null);
        viewTxtExtraLife1 = null;
        viewStarExtraLife3.setOnClickListener(null);
        viewStarExtraLife3 = null;

        super.unbind();
    }
}
