/*
 * Binds a SpecialOfferBuyDialog to its layout. Five text views go straight into the dialog's
 * fields, and btnExtraLife1 is both stored as a field and wired to the purchase method, as is
 * txtExtraLife1. unbind() nulls all six fields and both listeners, then lets the base binding
 * unbind. Each lookup is required, so a missing id fails when the binding is built.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class SpecialOfferBuyDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public SpecialOfferBuyDialog target;

    public View viewBtnExtraLife1;
    public View viewTxtExtraLife1;

    public SpecialOfferBuyDialog_ViewBinding(final SpecialOfferBuyDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.txtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'txtHint'", TextView.class);
        target.title_head = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'title_head'", TextView.class);
        target.txtHeart = Utils.findRequiredViewAsType(source, R.id.txtHeart, "field 'txtHeart'", TextView.class);
        target.subtitle1 = Utils.findRequiredViewAsType(source, R.id.subtitle1, "field 'subtitle1'", TextView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnExtraLife1, "field 'btnExtraLife1' and method 'btnExtraLife1'");
        // The same view is kept twice: cast into the dialog's field so updatePrice can set its
        // text and enabled state, and stored in viewBtnExtraLife1 so unbind can remove the click
        // listener.
        target.btnExtraLife1 = Utils.castView(view, R.id.btnExtraLife1, "field 'btnExtraLife1'", TextView.class);
        viewBtnExtraLife1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnExtraLife1();
            }
        });
        // A tap on txtExtraLife1 starts the same purchase as the button.
        view = Utils.findRequiredView(source, R.id.txtExtraLife1, "method 'btnExtraLife1'");
        viewTxtExtraLife1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnExtraLife1();
            }
        });
    }

    @Override
    public void unbind() {
        SpecialOfferBuyDialog target = this.target;
        // A second unbind() throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHint = null;
        target.title_head = null;
        target.txtHeart = null;
        target.subtitle1 = null;
        target.txtUsername = null;
        target.btnExtraLife1 = null;

        viewBtnExtraLife1.setOnClickListener(null);
        viewBtnExtraLife1 = null;
        viewTxtExtraLife1.setOnClickListener(null);
        viewTxtExtraLife1 = null;

        super.unbind();
    }
}
