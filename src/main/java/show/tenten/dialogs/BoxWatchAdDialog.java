/*
 * Offers two ways to get a box: buying a billing SKU or watching a rewarded video, with a
 * countdown to the next box shown meanwhile. Prices load through BillingService, either in
 * setupDialog or later in setBillingService, and the callback fills the buy button via setupPrice.
 * The host pushes ad state through setRewardedReady and setNoAdAvailable, which keep the two flags
 * exclusive and refresh the buttons. A watch click hands control to RewardListener and closes the
 * dialog. The countdown runs only between onResume and onPause.
 */
package show.tenten.dialogs;

import com.crashlytics.android.answers.Answers;

import timber.log.Timber;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.Locale;

import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.api.BillingService;
import app.helpers.DateUtils;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.TextView;

public class BoxWatchAdDialog extends BaseFragmentDialog {

    public TextView subtitle1;
    public TextView btnBoxBuy;
    public TextView btnWatchAd;
    public ImageView imgPlayRewarded;
    public View progressVideoLoading;
    public RewardListener rewardListener;
    public BillingService billingService;
    public BillingService.OnBuyListener buyListener;

    /**
     * Read once when the dialog object is created; purchase, price lookup and logging all use this
     * SKU.
     */
    public String skuId = AppSettings.getSkuBox();

    /**
     * After either setter runs, rewardedReady and noAdAvailable are never both true; neither being
     * true means a video is still loading.
     */
    public boolean rewardedReady;
    public boolean pendingPriceLoad;
    public boolean noAdAvailable;
    public CountDownTimer countDownTimer;

    /**
     * The service is set while pendingPriceLoad is still false, so prices load later in
     * setupDialog.
     */
    public static BoxWatchAdDialog newInstance(BillingService billingService) {
        BoxWatchAdDialog f = new BoxWatchAdDialog();
        f.setBillingService(billingService);

        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_box_watch;
    }

    public void btnExtraLife1() {
        if (billingService != null && getActivity() != null) {
            billingService.buyItem(getActivity(), skuId);
            // Logs the amount the service maps to the SKU right after starting the purchase flow,
            // before any result is known.
            logItemBought(skuId, billingService.getAmountFromSku(skuId));
        }
    }

    public final void logItemBought(String skuId, int amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        bundle.putString("sku", skuId);

        logAnalyticsEvent("box_watch_item_bought", bundle);
    }

    public final void loadPrice() {
        billingService.skuDetails(skuId, (responseCode, skuDetailsList) ->
                setupPrice(btnBoxBuy, billingService.getAmountFromSku(skuId),
                        responseCode, skuDetailsList));
    }

    public final void removeBuyListener() {
        if (buyListener != null && billingService != null) {
            billingService.remove(buyListener);
        }
    }

    /**
     * Only one timer exists at a time. The duration is re-read from AppSettings on each start, so
     * every resume counts down from whatever remaining time it reports then. Ticks come every 1000
     * ms and are skipped while the subtitle is unbound or the dialog is not resumed.
     */
    public final void startCountdown() {
        if (countDownTimer == null) {
            String text = getString(R.string.next_tresure_box_available_in_s);
            countDownTimer = new CountDownTimer(AppSettings.getBoxTimeRemaining(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (subtitle1 != null && isResumed()) {
                        subtitle1.setText(String.format(text, DateUtils.formatDuration(millisUntilFinished)));
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }
    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * There are three states. Ready gives a full-opacity watch button, an enabled play icon and a
     * hidden spinner. No ad shows the no-ad text, dims the button to 0.3, enables the icon and
     * hides the spinner. Neither dims the button, disables the icon and shows the spinner. The
     * null checks let this run before binding or after unbind.
     */
    public final void updateButtons() {
        if (btnWatchAd != null) {
            if (noAdAvailable) {
                btnWatchAd.setText(getString(R.string.no_ad_available));
            }

            btnWatchAd.setAlpha(rewardedReady ? 1f : 0.3f);
        }

        if (imgPlayRewarded != null) {
            imgPlayRewarded.setEnabled(rewardedReady || noAdAvailable);
        }

        if (progressVideoLoading != null) {
            progressVideoLoading.setVisibility(rewardedReady || noAdAvailable ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeBuyListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountdown();
    }

    public void onWatchClicked() {
        // Hand over to the listener only when a rewarded video is ready
        logAnalyticsEvent("box_watch_rv_clicked", null);
        // The play icon stays enabled when no ad is available, so its clicks land here and show
        // the snackbar.
        if (!rewardedReady) {
            Snackbar.make(btnWatchAd, R.string.snack_no_rewarded_video, Snackbar.LENGTH_LONG).show();
        } else {
            if(rewardListener != null) {
                rewardListener.onWatchRequested();
                // Clearing viewModel first keeps onDismiss from setting loading back to false
                // while the video takes over.
                viewModel = null;
                dismissAllowingStateLoss();
            } else {
                Timber.e("There is no listener... onWatchClicked");
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if (getContext() == null) return;

        if (billingService != null) {
            loadPrice();
        } else {
            pendingPriceLoad = true;
        }

        updateButtons();
        logAnalyticsEvent("box_watch_ad_shown", null);
    }

    public BoxWatchAdDialog setRewardListener(RewardListener mRewardListener) {
        this.rewardListener = mRewardListener;
        return this;
    }

    public BoxWatchAdDialog setRewardedReady(boolean rewardedReady) {
        this.rewardedReady = rewardedReady;
        // Passing false to the other setter does not recurse back, so setRewardedReady(true) calls
        // setNoAdAvailable(false) once and the buttons refresh twice.
        if (rewardedReady) setNoAdAvailable(false);
        updateButtons();
        return this;
    }

    public void setNoAdAvailable(boolean noAdAvailable) {
        this.noAdAvailable = noAdAvailable;
        if (noAdAvailable) setRewardedReady(false);
        updateButtons();
    }

    public final BoxWatchAdDialog setBillingService(BillingService billingService) {
        this.billingService = billingService;
        if (pendingPriceLoad) {
            loadPrice();
        }
        return this;
    }

    /**
     * Any earlier listener is removed from the service first, so at most one of this dialog's
     * listeners is registered. With no service yet, the new one is only stored, not added.
     */
    public BoxWatchAdDialog setBuyListener(BillingService.OnBuyListener buyListener) {
        removeBuyListener();
        this.buyListener = buyListener;
        if (buyListener != null && billingService != null) {
            billingService.add(buyListener);
        }
        return this;
    }

    public final void setupPrice(TextView button, int amount, int responseCode, final List<SkuDetails> skuDetailsList) {
        if (getContext() == null || button == null) return;

        // response code 0: request succeeded
        if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && skuDetailsList.size() > 0) {
            Timber.d("setupPrice: " + responseCode + " skuDetailsList: " + skuDetailsList.size());
            SkuDetails details = skuDetailsList.get(0);

            // An introductory price wins over the regular one; with a subscription period it is
            // shown as price, slash, then the week string.
            if (details.getIntroductoryPrice() != null && details.getIntroductoryPrice().length() > 0) {
                if (details.getSubscriptionPeriod() != null && details.getSubscriptionPeriod().length() > 0) {
                    // price per week
                    button.setText(String.format("%s / %s", details.getIntroductoryPrice(), getString(R.string.week)));
                } else {
                    button.setText(details.getIntroductoryPrice());
                }
                AppSettings.savePrice(details, Long.valueOf(details.getIntroductoryPriceAmountMicros()));
            } else {
                // A zero amount from the SKU mapping is shown as 1, so amount 0 with price €1.99
                // fills btn_buy_box with 1 and €1.99.
                if (amount == 0) amount = 1;
                button.setText(String.format(Locale.getDefault(), getString(R.string.btn_buy_box), amount, details.getPrice()));
                AppSettings.savePrice(details, details.getPriceAmountMicros());
            }
            button.setEnabled(true);
        } else {
            // On failure or an empty list, the error goes to Answers and the button shows the
            // amount with a placeholder price.
            Answers.getInstance()
                    .logCustom(new CustomEvent("error")
                            .putCustomAttribute("buy_dialog", "sku details failed"));
            Timber.e("setupPrice failed: %s", responseCode);
            button.setText(String.format(Locale.getDefault(), getString(R.string.btn_buy_box), amount, "€ -,--"));
            button.setEnabled(false);
        }

        button.setEnabled(true);
    }

    public final void logAnalyticsEvent(String event, Bundle bundle){
        // Events are dropped while the dialog has no context; a null bundle logs the event without
        // parameters.
        if(getContext() == null) {
            return;
        }

        FirebaseAnalytics.getInstance(getContext()).logEvent(event, bundle);
    }

    public interface RewardListener {
        void onWatchRequested();
    }
}
