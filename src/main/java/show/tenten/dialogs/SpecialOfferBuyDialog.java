/*
 * Presents a time-limited in-app purchase offer. setupDialog fills the username and item count
 * from the arguments and asks the BillingService for SKU details; updatePrice then sets the hint,
 * price, savings title and button state from the answer. A CountDownTimer, started on resume and
 * cancelled on pause, counts down to AppSettings.specialOfferEnd in the subtitle and dismisses the
 * dialog when time runs out. The billing service and setupDialog can arrive in either order, and
 * skuLoadPending bridges the two. setBuyListener registers the caller's listener together with
 * this dialog on the service, and onDestroy removes both.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.Locale;

import show.tenten.R;
import show.tenten.api.BillingService;
import show.tenten.ui.widget.TextView;

import app.helpers.DateUtils;
import app.settings.AppSettings;

import timber.log.Timber;

public class SpecialOfferBuyDialog
        extends BaseFragmentDialog
        implements BillingService.OnBuyListener {
    /**
     * Null while paused; startTimer creates a timer only when none exists, so repeated resumes do
     * not stack timers.
     */
    public CountDownTimer timer;
    public int amount;
    public String sku;
    public BillingService billingService;
    public BillingService.OnBuyListener buyListener;
    /**
     * Set when setupDialog runs before any billing service exists, so that setBillingService loads
     * the details later.
     */
    public boolean skuLoadPending;

    public TextView txtHint;
    public TextView title_head;
    public TextView txtHeart;
    public TextView subtitle1;
    public TextView txtUsername;
    public TextView btnExtraLife1;

    public SpecialOfferBuyDialog()
    {

    }

    public void btnExtraLife1() {
        // Does nothing until a billing service is set and the fragment is attached.
        if (billingService != null && getActivity() != null)
            billingService.buyItem(getActivity(), sku);
    }

    public final void logEvent(String event)
    {
        if (getContext() == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        bundle.putString("sku", sku);
        FirebaseAnalytics.getInstance(getContext()).logEvent(event, bundle);
    }

    public final void loadSkuDetails() {
        // The result goes to updatePrice together with this dialog's own views and amount.
        billingService.skuDetails(sku, (responseCode, skuDetailsList) -> updatePrice(title_head, btnExtraLife1, txtHint, amount, responseCode, skuDetailsList));
    }

    public final void removeBuyListener() {
        if (buyListener != null && billingService != null)
            billingService.remove(buyListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        removeBuyListener();
        // Removes this dialog as well as the caller's listener, undoing both registrations made in
        // setBuyListener.
        if (billingService != null)
            billingService.remove(this);
    }

    public final void startTimer() {
        if (timer == null) {
            // Rebuilt on each resume from the time remaining until the offer ends, so the
            // countdown stays accurate after a pause.
            int time = (int) (AppSettings.specialOfferEnd.get() - System.currentTimeMillis());
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks update the text only while the view exists and the fragment is
                    // resumed.
                    if (subtitle1 != null && isResumed())
                        subtitle1.setText(DateUtils.formatDuration(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    try {
                        // Any exception from dismissing is logged rather than propagated.
                        dismissAllowingStateLoss();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }
            }.start();
        }
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if (getContext() == null)
            return;

        if (getArguments() != null) {
            // These upper-case keys are the ones newInstance writes.
            amount = getArguments().getInt("AMOUNT");
            sku = getArguments().getString("SKU");

            txtUsername.setText(getArguments().getString("USERNAME"));
            txtHeart.setText(String.valueOf(amount));
        }

        if (billingService != null) loadSkuDetails();
        else
            skuLoadPending = true;

        logEvent("special_offer_shown");
    }

    public final SpecialOfferBuyDialog setBillingService(BillingService mBillingService) {
        this.billingService = mBillingService;

        // Covers the case where setupDialog already ran while no service was set.
        if (skuLoadPending)
            loadSkuDetails();

        return this;
    }

    @Override
    public void onItemBought(int result, Purchase details) {
        // setBuyListener registers this dialog as a buy listener, so successful purchases are
        // logged here.
        logEvent("special_offer_bought");
    }

    @Override
    public void onItemFailed(int result) {
    }

    public final void updatePrice(TextView title, TextView btn, TextView txtHint, int amount, int result,
                             List<SkuDetails> skuDetailsList) {

        // The hint view is null after unbind, so a result that arrives late changes nothing.
        if (getContext() == null || txtHint == null) return;

        // Only the first details entry is used.
        if (result == BillingClient.BillingResponse.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
            Timber.d("setupPrice: " + result + " skuDetailsList: " + skuDetailsList.size());

            SkuDetails skuDetails = skuDetailsList.get(0);

            // When the introductory price is non-empty it becomes the hint, with "/ week" appended when the subscription period is also
            // non-empty.
            if (skuDetails.getIntroductoryPrice() != null && skuDetails.getIntroductoryPrice().length() > 0) {
                if (skuDetails.getSubscriptionPeriod() != null && skuDetails.getSubscriptionPeriod().length() > 0) {
                    txtHint.setText(String.format("%s / %s", skuDetails.getIntroductoryPrice(), getString(R.string.week)));
                } else {
                    txtHint.setText(skuDetails.getIntroductoryPrice());
                }
                // In this branch the introductory micros amount is saved as the price, and the
                // button text is left unchanged.
                AppSettings.savePrice(skuDetails, Long.valueOf(skuDetails.getIntroductoryPriceAmountMicros()));
            } else {
                // set amount
                String hint = getString(R.string.dialog_special_offer_hint_new, amount > 0 ? amount : 1);
                txtHint.setText(hint);

                // set price
                btn.setText(skuDetails.getPrice());

                // savings percent
                double inAppPriceInMicros = skuDetails.getPriceAmountMicros() / 1000000D;
                // Example: getPriceAmountMicros() 4990000 is 4.99. With amount 10 and base 0.99, 1 - 4.99/9.9
                // = 0.496, which gives 50 percent.
                int safePercent = (int) Math.round((1 - (inAppPriceInMicros / ((double) this.amount * AppSettings.getIapOfferBasePrice()))) * 100);
                Timber.d("Special offer dialog safe rate: "+safePercent + " inAppAmount:" + inAppPriceInMicros + " amount:" + this.amount + "base: "+AppSettings.getIapOfferBasePrice());
                title.setText(String.format(Locale.getDefault(), getString(R.string.jetzt_sparen), safePercent));

                // store price
                AppSettings.savePrice(skuDetails, skuDetails.getPriceAmountMicros());
            }

            // enable buy button
            btn.setEnabled(true);
        } else {
            // notify error
            Answers tracker = Answers.getInstance();
            CustomEvent errorEvent = new CustomEvent("error");
            errorEvent.putCustomAttribute("buy_dialog", "sku details failed");
            tracker.logCustom(errorEvent);

            Timber.e("setupPrice failed: %s", result);

            // The failure hint uses the amount parameter without the fallback to 1.
            String hint = getString(R.string.dialog_special_offer_hint_new, amount);
            txtHint.setText(hint);

            // placeholder price
            btn.setText("€ -,--");

            // disable buy button
            btn.setEnabled(false);
        }
        btn.setEnabled(true);
    }

    public SpecialOfferBuyDialog setBuyListener(
            BillingService.OnBuyListener buyListener) {
        // Any previous listener is removed first, so replacing it leaves just the new one on the
        // service.
        removeBuyListener();

        this.buyListener = buyListener;

        // Registration needs the service to be set already, as newInstance does; with a null
        // listener, the old one is only removed.
        if (buyListener != null && this.billingService != null) {
            this.billingService.add(buyListener);
            this.billingService.add(this);
        }

        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_special_offer_buy;
    }

    public static SpecialOfferBuyDialog newInstance(BillingService service, int amount, String sku, String username) {
        SpecialOfferBuyDialog fragment = new SpecialOfferBuyDialog();
        // The service is set before the arguments exist, while skuLoadPending is still false, so
        // the details load happens later in setupDialog.
        fragment.setBillingService(service);

        Bundle args = new Bundle();
        args.putInt("AMOUNT", amount);
        args.putString("SKU", sku);
        args.putString("USERNAME", username);
        fragment.setArguments(args);
        return fragment;
    }
}
