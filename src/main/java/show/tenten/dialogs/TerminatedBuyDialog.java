/*
 * Offers one in-app purchase, whose SKU comes from AppSettings, in a dialog that can show the
 * user's avatar. Loading the price needs both the billing service and the bound views: setupDialog
 * loads at once when the service is set, otherwise it sets skuLoadPending so setBillingService
 * loads later. loadSkuDetails asks the service for details, and bindPrice writes the amount label
 * and button price and saves the price to AppSettings. A click registers the dialog as
 * OnBuyListener and starts the purchase; onItemBought shows ExtraLifeBoughtDialog and dismisses,
 * and onDestroy unregisters the listener.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.Locale;

import show.tenten.R;
import show.tenten.api.BillingService;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import app.helpers.AnalyticsTracker;
import app.helpers.ImageLoader;
import app.game.ProfileViewModel;
import app.settings.AppSettings;

import timber.log.Timber;

public class TerminatedBuyDialog extends BaseFragmentDialog implements BillingService.OnBuyListener {
    public TextView btnExtraLife1;
    public TextView amountExtraLife1;
    public FrescoImageView imgLogo;

    public BillingService billingService;
    /**
     * Set when setupDialog ran before a billing service was available.
     */
    public boolean skuLoadPending;

    /**
     * True from a buy click until onItemFailed, and again after a purchase; onPause is the only
     * reader.
     */
    public boolean buyInProgress = false;
    public String skuId;

    public TerminatedBuyDialog() {
        // The SKU is read once, when the instance is created.
        skuId = AppSettings.getSkuTerminated();
    }

    /**
     * The avatar URL is stored only when given, and the billing service is kept in a field rather
     * than in the arguments.
     */
    public static TerminatedBuyDialog newInstance(Uri avatarUrl, String name, BillingService billingService) {
        TerminatedBuyDialog dialog = new TerminatedBuyDialog();
        Bundle arguments = new Bundle();
        if (avatarUrl != null) {
            arguments.putString("BUNDLE_AVATAR_URL", avatarUrl.toString());
        }
        arguments.putString("BUNDLE_USER_NAME", name);
        dialog.setArguments(arguments);
        dialog.setBillingService(billingService);
        return dialog;
    }

    /**
     * Does nothing without a service or activity; the listener is added before buyItem so purchase
     * callbacks reach this dialog.
     */
    public void btnExtraLife1() {
        if (billingService != null && getActivity() != null) {
            buyInProgress = true;
            AnalyticsTracker.getInstance().logBuy();
            billingService.add(this);
            billingService.buyItem(getActivity(), skuId);
            Answers.getInstance().logCustom(new CustomEvent("terminatd_buy").putCustomAttribute("type", "buy_clicked"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_terminated_buy;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if (billingService != null) {
            // Views are bound by now, so bindPrice has buttons to fill when details arrive.
            loadSkuDetails();
        } else {
            skuLoadPending = true;
        }

        // Apply avatar image
        Bundle arguments = getArguments();
        if (arguments != null) {
            String imageUrl = arguments.getString("BUNDLE_AVATAR_URL", "");
            Timber.d("setupDialog avatarUrl: %s", imageUrl);
            if (imageUrl != null) {
                ImageLoader.loadImage(imgLogo, Uri.parse(imageUrl));
            }
        }

        Answers.getInstance().logCustom(new CustomEvent("terminatd_buy").putCustomAttribute("type", "shown"));
    }

    public void setBillingService(BillingService billingService) {
        this.billingService = billingService;
        // Finishes a load that setupDialog had to defer.
        if (skuLoadPending) {
            loadSkuDetails();
        }
    }

    /**
     * Success needs an OK response and a non-empty list, and only the first SkuDetails is used. An
     * amount of -1 shows "∞"; a positive amount such as 5 shows "+5" with the prefix setting on
     * and "5" with it off; other amounts show "+" only with the prefix on and otherwise leave the
     * label unchanged.
     */
    public final void bindPrice(TextView buyButton, final int responseCode, final List<SkuDetails> skuDetailsList) {
        Context context = getContext();
        if (context != null && buyButton != null) {
            if (responseCode == BillingClient.BillingResponse.OK
                    && skuDetailsList != null
                    && skuDetailsList.size() > 0) {
                Timber.d("setupDialog setupPrice: " + responseCode + " skuDetailsList: " + skuDetailsList.size());
                SkuDetails skuDetail = skuDetailsList.get(0);
                final int amountFromSku = billingService.getAmountFromSku(skuDetail.getSku());
                if (amountFromSku == -1) {
                    amountExtraLife1.setText("∞");
                } else {
                    // Add prefix (+) to amount if needed.
                    final boolean isIapPrefixEnabled = AppSettings.isIapPlusPrefixEnabled();
                    if (amountFromSku > 0) {
                        if (isIapPrefixEnabled) {
                            amountExtraLife1.setText(String.format(Locale.getDefault(), "%+d", amountFromSku));
                        } else {
                            amountExtraLife1.setText(String.valueOf(amountFromSku));
                        }
                    } else if (isIapPrefixEnabled) {
                        amountExtraLife1.setText("+");
                    }
                }

                // When the introductory price is empty, the price comes from getPrice() and getPriceAmountMicros(). Otherwise it comes from the
                // introductory price and its micros. A non-empty subscription period adds a "per week" suffix.
                if (skuDetail.getIntroductoryPrice() == null || skuDetail.getIntroductoryPrice().length() <= 0) {
                    if (skuDetail.getSubscriptionPeriod() != null && skuDetail.getSubscriptionPeriod().length() > 0) {
                        buyButton.setText(String.format("%s / %s", skuDetail.getPrice(), getString(R.string.week)));
                    } else {
                        buyButton.setText(skuDetail.getPrice());
                    }
                    // The saved micros come from the same field as the price text shown, here the
                    // regular price.
                    AppSettings.savePrice(skuDetail, skuDetail.getPriceAmountMicros());
                } else {
                    if (skuDetail.getSubscriptionPeriod() != null && skuDetail.getSubscriptionPeriod().length() > 0) {
                        buyButton.setText(String.format("%s / %s", skuDetail.getIntroductoryPrice(), getString(R.string.week)));
                    } else {
                        buyButton.setText(skuDetail.getIntroductoryPrice());
                    }
                    // With an introductory price, that price's micros are saved instead.
                    AppSettings.savePrice(skuDetail, Long.valueOf(skuDetail.getIntroductoryPriceAmountMicros()));
                }

                buyButton.setEnabled(true);
            } else {
                Answers.getInstance().logCustom(new CustomEvent("error").putCustomAttribute("buy_dialog", "sku details failed"));
                Timber.e("setupDialog setupPrice failed: %s", responseCode);
                // Placeholder price when no details are available
                buyButton.setText("€ -,--");
                buyButton.setEnabled(false);
            }

            buyButton.setEnabled(true);
        }
    }

    /**
     * Both callers check that billingService is set before calling; the callback fills
     * btnExtraLife1 with the result.
     */
    public final void loadSkuDetails() {
        Timber.d("setupDialog loadSKUDetails");
        //noinspection ConstantConditions
        billingService.skuDetails(skuId, (responseCode, skuDetailsList) -> {
            bindPrice(btnExtraLife1, responseCode, skuDetailsList);
        });
    }

    @Override
    public void onDestroy() {
        try {
            // An exception from the base class is logged so that the listener below is still
            // removed.
            super.onDestroy();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        if (billingService != null) {
            billingService.remove(this);
        }
    }

    @Override
    public void onItemBought(int responseCode, Purchase purchase) {
        buyInProgress = true;
        Answers.getInstance().logCustom(new CustomEvent("terminatd_buy").putCustomAttribute("type", "bought"));
        // The follow-up dialog is shown before this one is dismissed, using this dialog's fragment
        // manager.
        ExtraLifeBoughtDialog.newInstance().show(getFragmentManager(), "ExtraLifeBoughtDialog");
        dismissAllowingStateLoss();
    }

    @Override
    public void onItemFailed(int responseCode) {
        buyInProgress = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts a loading state of true unless a purchase flow is active.
        if (!buyInProgress) {
            ProfileViewModel.getLoadingState().postValue(true);
        }
    }
}
