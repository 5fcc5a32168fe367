/*
 * Shows an offer to trade a money amount for a count of items, with a discount percentage and a
 * hint that setupDialog fills from the fragment arguments. A tap on exchange logs an analytics
 * event. When confirmation is enabled and the balance suffices, an AlertDialog asks before
 * finishExchange runs; otherwise finishExchange runs at once. finishExchange reports to Answers
 * and calls the listener, which onDestroy drops. The values reach the dialog through newInstance,
 * whose keys setupDialog reads back.
 */
package show.tenten.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

import app.helpers.NumberFormatter;
import app.settings.AppSettings;

public class MoneyExchangeDialog extends BaseFragmentDialog {
    public int amount;
    public double money;
    public ExchangeListener exchangeListener;

    public TextView txtHint;
    public TextView subtitle;

    public MoneyExchangeDialog()
    {
    }

    public void btnExchange()
    {
        logEvent("exchange_money_clicked");
        // Both settings checks must pass for the confirmation step; if either fails, the exchange
        // finishes with no prompt and no confirmed or aborted event.
        if (AppSettings.isMoneyExchangeConfirmationEnabled() && AppSettings.isBalanceEnoughForExchange(money))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.money_exchange_confirmation_title)
                    .setMessage(String.format(getString(R.string.money_exchange_confirmation_msg), NumberFormatter.formatEuroSpacedDecimal((float) money), amount))
                    .setPositiveButton(R.string.money_exchange_confirmation_positiv, (dialogInterface, i) -> {
                            // finishExchange runs before the confirmed event is logged, so the
                            // listener acts first.
                            finishExchange();
                            logEvent("exchange_money_confirmed");
                    })
                    .setNegativeButton(R.string.money_exchange_confirmation_negative, (dialogInterface, i) -> logEvent("exchange_money_aborted"));
            builder.create().show();
        }
        else
        {
            finishExchange();
        }
    }

    public final void logEvent(String event)
    {
        // Returns without logging when the fragment is detached, since FirebaseAnalytics needs a
        // Context.
        if (getContext() == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        bundle.putDouble("money", money);
        FirebaseAnalytics.getInstance(getContext()).logEvent(event, bundle);
    }

    public final void finishExchange()
    {
        Answers.getInstance().logCustom(new CustomEvent("exchanged_money_for_extra_lives"));

        // With no listener set, the exchange is only reported to Answers.
        if (exchangeListener != null)
            exchangeListener.onExchanged(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, finishExchange reaches no listener.
        exchangeListener = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if (getContext() == null)
            return;

        // Without arguments, amount and money keep their current field values, which are 0 by
        // default.
        if (getArguments() != null) {
            amount = getArguments().getInt("amount");
            money = getArguments().getDouble("money");
        }

        // calulate discount
        double value = (1 - ((double)money/amount)*0.99) * 100;
        // Example: money 4.99 and amount 10 give (1 - 0.499 * 0.99) * 100 = 50.599, which ceil
        // turns into 51, so the subtitle shows 51%.
        int discount = (int) Math.ceil(value);
        subtitle.setText(String.format("%s%%", String.valueOf(Math.abs(discount))));

        txtHint.setText(getString(R.string.dialog_special_offer_hint_new, amount));

        logEvent("exchange_money_shown");
    }

    public MoneyExchangeDialog setExchangeListener(ExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_money_exchange;
    }

    /**
     * euros is stored as a double under "money", and setupDialog reads it back under the same key.
     */
    public static MoneyExchangeDialog newInstance(float euros, int amount)
    {
        MoneyExchangeDialog fragment = new MoneyExchangeDialog();
        Bundle args = new Bundle();
        args.putInt("amount", amount);
        args.putDouble("money", euros);
        fragment.setArguments(args);
        return fragment;
    }

    public interface ExchangeListener {
        void onExchanged(MoneyExchangeDialog dialog);
    }
}
