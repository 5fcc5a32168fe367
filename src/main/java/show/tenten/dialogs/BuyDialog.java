/*
 * Sells extra lives through three billing SKUs and also offers a friend invite and a star
 * exchange. Prices for all three SKUs are requested when the dialog is set up, or later once a
 * BillingService is supplied. Each answer fills its own button and amount label via setupPrice. A
 * registered buy listener stays on the service until onDestroy removes it, after which the close
 * listener runs.
 */
package show.tenten.dialogs;

import com.crashlytics.android.answers.Answers;

import timber.log.Timber;

import android.app.Dialog;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.Locale;

import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.api.BillingService;
import app.helpers.AnalyticsTracker;
import show.tenten.ui.widget.TextView;

public class BuyDialog extends BaseFragmentDialog {

    public TextView btnExtraLife1;
    public TextView btnExtraLife3;
    public TextView btnExtraLifeU;
    public TextView btnExtraLifeUSecond;
    public TextView amountExtraLife1;
    public TextView amountExtraLife3;

    public ExchangeListener exchangeListener;
    public BillingService billingService;
    public BillingService.OnBuyListener buyListener;

    public boolean pendingPriceLoad;
    // told when the dialog is gone
    public Runnable closeListener;

    /**
     * The user name is kept in the arguments for the invite. The service is set while
     * pendingPriceLoad is still false, so no prices load until setupDialog.
     */
    public static BuyDialog newInstance(String userName, BillingService billingService) {
        BuyDialog f = new BuyDialog();
        f.setBillingService(billingService);

        Bundle args = new Bundle();
        args.putString("BUNDLE_USER_NAME", userName);

        f.setArguments(args);

        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_buy;
    }

    public void btnExtraLife1() {
        purchase(AppSettings.getSku1());
    }

    public void btnExtraLife3() {
        purchase(AppSettings.getSku3());
    }

    /**
     * Shares an invite carrying the user name through ShareManager. Without arguments nothing is
     * shared, and the dialog closes either way.
     */
    public void btnExtraLifeInvite() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            String username = bundle.getString("BUNDLE_USER_NAME", "");
            showMessage(username);
        }
        dismissAllowingStateLoss();
    }

    public void btnExtraLifeU() {
        purchase(AppSettings.getSkuMax());
    }

    /**
     * Closes even when no exchange listener is set.
     */
    public void btnExchangeStars() {
        if (exchangeListener != null) {
            exchangeListener.onExchangeStars();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Three independent requests; each callback touches only its own button. The max SKU has no
     * amount label, so null is passed for it.
     */
    public final void loadPrices() {
        billingService.skuDetails(AppSettings.getSku1(), (responseCode, skuDetailsList) -> setupPrice(btnExtraLife1, amountExtraLife1, responseCode, skuDetailsList));
        billingService.skuDetails(AppSettings.getSku3(), (responseCode, skuDetailsList) -> setupPrice(btnExtraLife3, amountExtraLife3, responseCode, skuDetailsList));
        billingService.skuDetails(AppSettings.getSkuMax(), (responseCode, skuDetailsList) -> setupPrice(btnExtraLifeU, null, responseCode, skuDetailsList));
    }

    public final void removeBuyListener() {
        if (buyListener != null && billingService != null) {
            billingService.remove(buyListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeBuyListener();
        // Runs after the buy listener is detached.
        if (closeListener != null) {
            closeListener.run();
        }
    }

    public BuyDialog setOnCloseListener(Runnable closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Without a context nothing loads and the pending flag stays unset.
        if (getContext() == null) return;

        if (billingService != null) {
            loadPrices();
        } else {
            pendingPriceLoad = true;
        }
    }

    public final void purchase(String skuId) {
        // The buy is logged before the checks, so it counts even when no service or activity is
        // there to start the flow.
        AnalyticsTracker.getInstance().logBuy();
        if (billingService != null && getActivity() != null) {
            billingService.buyItem(getActivity(), skuId);
        }
    }

    public final void setupPrice(TextView button, TextView amountText, int responseCode, final List<SkuDetails> skuDetailsList) {
        if (getContext() == null || button == null) return;

        // response code 0: request succeeded
        if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
            Timber.d("setupPrice: " + responseCode + " skuDetailsList: " + skuDetailsList.size());
            SkuDetails details = skuDetailsList.get(0);

            // The amount comes from the SKU in the response, not from which button asked. With the
            // plus prefix on, %+d turns 3 into "+3". A zero or negative amount leaves the label
            // untouched.
            int amount = billingService.getAmountFromSku(details.getSku());
            if (amountText != null && amount > 0) {
                if (AppSettings.isIapPlusPrefixEnabled()) {
                    amountText.setText(String.format(Locale.getDefault(), "%+d", amount));
                } else {
                    amountText.setText(String.valueOf(amount));
                }
            }

            // The introductory price takes priority. For either price, a subscription period adds
            // a weekly suffix, and the saved micros match the price shown.
            if (details.getIntroductoryPrice() != null && details.getIntroductoryPrice().length() > 0) {
                if (details.getSubscriptionPeriod() != null && details.getSubscriptionPeriod().length() > 0) {
                    // price per week
                    button.setText(String.format("%s / %s", details.getIntroductoryPrice(), getString(R.string.week)));
                } else {
                    button.setText(details.getIntroductoryPrice());
                }
                AppSettings.savePrice(details, Long.valueOf(details.getIntroductoryPriceAmountMicros()));
            } else {
                if (details.getSubscriptionPeriod() != null && details.getSubscriptionPeriod().length() > 0) {
                    button.setText(String.format("%s / %s", details.getPrice(), getString(R.string.week)));
                } else {
                    button.setText(details.getPrice());
                }
                AppSettings.savePrice(details, details.getPriceAmountMicros());
            }
            button.setEnabled(true);
        } else {
            // Failed or empty responses log an Answers event and show a placeholder price.
            Answers.getInstance()
                    .logCustom(new CustomEvent("error")
                            .putCustomAttribute("buy_dialog", "sku details failed"));
            Timber.e("setupPrice failed: %s", responseCode);
            button.setText("€ -,--");
            button.setEnabled(false);
        }

        button.setEnabled(true);
    }

    public void setBillingService(BillingService billingService) {
        this.billingService = billingService;
        if (pendingPriceLoad) {
            loadPrices();
        }
    }

    /**
     * Unregisters any earlier listener before storing the new one; the new one is added to the
     * service only if a service is already set.
     */
    public BuyDialog setBuyListener(BillingService.OnBuyListener buyListener) {
        removeBuyListener();
        this.buyListener = buyListener;
        if (buyListener != null && billingService != null) {
            billingService.add(buyListener);
        }
        return this;
    }

    public BuyDialog setExchangeListener(ExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
        return this;
    }

    public interface ExchangeListener {
        void onExchangeStars();
    }
}
