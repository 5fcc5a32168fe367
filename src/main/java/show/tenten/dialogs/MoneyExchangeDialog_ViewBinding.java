package show.tenten.dialogs;

import android.view.View;

import f.c.b_2;
import f.c.d_2;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

/**
 * Binds the hint and subtitle. Clicks on the button, its text and the star all route to
 * btnExchange, so any of the three starts the exchange.
 */
public class MoneyExchangeDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public MoneyExchangeDialog target;

    public View viewBtnExtraLife1;
    public View viewTxtExtraLife1;
    public View viewStarExtraLife3;

    public MoneyExchangeDialog_ViewBinding(final MoneyExchangeDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.txtHint = d_2.c(source, R.id.txtHint, "field 'txtHint'", TextView.class);
        target.subtitle = d_2.c(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        // Each clickable view keeps its own field so that a() can detach its listener.
        view = d_2.a(source, R.id.btnExtraLife1, "method 'btnExchange'");
        viewBtnExtraLife1 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.btnExchange();
            }
        });
        view = d_2.a(source, R.id.txtExtraLife1, "method 'btnExchange'");
        viewTxtExtraLife1 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.btnExchange();
            }
        });
        view = d_2.a(source, R.id.starExtraLife3, "method 'btnExchange'");
        viewStarExtraLife3 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.btnExchange();
            }
        });
    }

    @Override
    public void a() {
        MoneyExchangeDialog target = this.target;
        // Unbinding twice throws. target is cleared right after the check, so this guard holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHint = null;
        target.subtitle = null;

        // All three listeners are removed before the references are dropped, so no view keeps
        // calling into the dialog.
        viewBtnExtraLife1.setOnClickListener(null);
        viewBtnExtraLife1 = null;
        viewTxtExtraLife1.setOnClickListener(null);
        viewTxtExtraLife1 = null;
        viewStarExtraLife3.setOnClickListener(null);
        viewStarExtraLife3 = null;

        super.a();
    }
}
