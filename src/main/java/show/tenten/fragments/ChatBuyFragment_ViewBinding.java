/*
 * Looks up the buy panel's views in the inflated layout, assigns them to ChatBuyFragment's fields
 * and sends clicks on both the price button and its label to target.btnExtraLife1. unbind removes
 * those click listeners and nulls every reference, so the fragment no longer holds the old views.
 */
package show.tenten.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class ChatBuyFragment_ViewBinding
        implements Unbinder
{
    public ChatBuyFragment target;

    /**
     * Kept only so unbind can remove the click listeners; the label view has no field of its own
     * on the fragment.
     */
    public View btnExtraLife1View;
    public View txtExtraLife1View;

    public ChatBuyFragment_ViewBinding(final ChatBuyFragment target,
                                       View source)
    {
        this.target = target;

        target.purchaseView = Utils.findRequiredViewAsType(source, R.id.item_chat_buy, "field 'purchaseView'",
                                    ConstraintLayout.class);
        target.txtBuyHearts = Utils.findRequiredViewAsType(source, R.id.txtBuyHeart, "field 'txtBuyHearts'",
                                    TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnExtraLife1, "field 'btnExtraLife1' and method 'btnExtraLife1'");
        target.btnExtraLife1 = Utils.castView(view, R.id.btnExtraLife1, "field 'btnExtraLife1'",
                                     TextView.class);
        btnExtraLife1View = view;
        // Butterknife's debouncing listener drops a click that follows another one too closely.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.btnExtraLife1();
            }
        });
        target.amountExtraLife1 = Utils.findRequiredViewAsType(source, R.id.amountExtraLife1,
                                        "field 'amountExtraLife1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtExtraLife1, "method 'btnExtraLife1'");
        txtExtraLife1View = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.btnExtraLife1();
            }
        });
    }

    @Override
    public void unbind()
    {
        ChatBuyFragment target = this.target;
        // Throws on a second call, since target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.purchaseView = null;
        target.txtBuyHearts = null;
        target.btnExtraLife1 = null;
        target.amountExtraLife1 = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        btnExtraLife1View.setOnClickListener(null);
        btnExtraLife1View = null;
        txtExtraLife1View.setOnClickListener(null);
        txtExtraLife1View = null;
    }
}
