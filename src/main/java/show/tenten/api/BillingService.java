/*
 * Wraps the Play Billing client: it connects on construction, launches purchase flows, and turns
 * each completed purchase into a server-side grant, a consume call and listener callbacks. A
 * purchase starts at buyItem, which picks the "subs" or "inapp" type from the amount parsed out of
 * the SKU. The client then reports back through onPurchasesUpdated, which logs analytics and hands
 * each purchase to gainExtraLife. gainExtraLife asks the Firestore repository to record the grant
 * and consumes the purchase only once that LiveData reports true, except for box purchases, which
 * are consumed at once. The registered OnBuyListeners are shared state told of every success and
 * failure, and getAmountFromSku is the common key for type, price and subscription handling, with
 * -1 marking the subscription.
 */
package show.tenten.api;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.core.AppConfig;
import app.data.remote.FirestoreRepository;
import app.helpers.AnalyticsTracker;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.firebase.Timestamp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.joda.time.Period;

import show.tenten.pojo.GainExtraLife;

import timber.log.Timber;

public class BillingService implements PurchasesUpdatedListener {

    public final FirestoreRepository firestore;
    /**
     * Built once in the constructor; onBillingServiceDisconnected only logs, so no reconnection
     * happens anywhere in this class.
     */
    public final BillingClient mBillingClient;

    @Inject
    public BillingService(Context context, FirestoreRepository firestore) {
        this.firestore = firestore;


        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Registering this instance as the purchase listener routes the result of every launched
        // flow to onPurchasesUpdated.
        builder.setListener(this);
        mBillingClient = builder.build();

        // Setup completes asynchronously after the constructor has returned, so the client may not
        // be ready when the first public method is called.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Timber.d("onBillingServiceDisconnected()");
            }

            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Once connected, any in-app items still owned from an earlier session are
                // consumed so the same SKUs can be bought again.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    Timber.d("onBillingSetupFinished() response: %s", responseCode);
                    // Make sure we always consume all items we purchase!
                    makeSureWeConsumeAllPurchaseableItems();
                } else {
                    Timber.e("onBillingSetupFinished() error code: %s", responseCode);
                }
            }
        });
    }

    /**
     * Consumes by purchase token asynchronously and reports the outcome only to analytics; callers
     * get no result back, and a null purchase is ignored.
     */
    private void consumePurchase(final Purchase purchase) {

        if (purchase == null) {
            return;
        }

        mBillingClient.consumeAsync(purchase.getPurchaseToken(), (responseCode, purchaseToken) -> {
            if (responseCode == BillingClient.BillingResponse.OK) {
                Timber.d("onConsumeResponse: " + responseCode + " purchaseToken: " + purchaseToken);

                Answers.getInstance().logCustom(new CustomEvent("purchase_conusme").putCustomAttribute("consumed", "true"));


            } else {
                Timber.e("onConsumeResponse: " + responseCode + " purchaseToken: " + purchaseToken);

                Answers.getInstance().logCustom(new CustomEvent("purchase_consume").putCustomAttribute("consumed", "false"));
            }
        });
    }

    /**
     * Upon successful purchase, we want to gain extra live :)
     *
     * @param purchase Purchase
     */
    private void gainExtraLife(final Purchase purchase) {

        Timber.d("gain extra life for sku: %s", purchase.getSku());

        // The amount decides what happens below: -1 is the subscription marker, and a positive
        // count comes from the SKU's digits or from the configured amounts.
        final int amount = getAmountFromSku(purchase.getSku());

        // Special offers use the same server grant as extra lives; consumption waits until the
        // grant LiveData reports true, and a failed grant skips consumption and logs only the user
        // id.
        if (isSpecialPurchase(purchase.getSku())) {

            Timber.d("Special offer boxes: %d", amount);

            Answers.getInstance().logCustom(new CustomEvent("special_offer").putCustomAttribute("bought", "true"));

            final LiveData gainELworked = firestore.requestExtraLife(
                    new GainExtraLife(1, amount).setPurchaseSku(purchase.getSku()).setPurchaseToken(purchase.getPurchaseToken())
                            .setPurchaseTime(new Date(purchase.getPurchaseTime())).setOrderId(purchase.getOrderId())
            );

            // observeForever has no lifecycle owner, so the observer detaches itself on its first
            // value; a null value counts as failure.
            gainELworked.observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Removing the observer before handling the value keeps a later emission from
                    // consuming the purchase or marking the subscription a second time.
                    gainELworked.removeObserver(this);

                    if (aBoolean != null && aBoolean) {

                        Answers.getInstance().logCustom(new CustomEvent("special_offer").putCustomAttribute("gained", "true"));

                        consumePurchase(purchase);

                        // Reached only when the amount parsed for this SKU is -1, the subscription
                        // marker.
                        if (amount == -1) {
                            AppConfig.onSubscriptionGained();
                        }

                    } else {

                        Answers.getInstance().logCustom(new CustomEvent("special_offer").putCustomAttribute("failed_uid", AnalyticsTracker.getUserId() + "").putCustomAttribute("gained", "false"));
                    }
                }
            });

        } else if (isBoxPurchase(purchase.getSku())) {
            // Box purchases are consumed immediately, and no grant request is sent from this
            // class.
            Timber.d("Bought boxes: %d", amount);

            Answers.getInstance().logCustom(new CustomEvent("treasure_box").putCustomAttribute("bought", "true"));

            consumePurchase(purchase);


        } else {

            // Every other SKU, including the subscription, requests a grant and is consumed only
            // after the grant succeeds.
            final LiveData gainELworked = firestore.requestExtraLife(
                    new GainExtraLife(1, amount).setPurchaseSku(purchase.getSku()).setPurchaseToken(purchase.getPurchaseToken())
                            .setPurchaseTime(new Date(purchase.getPurchaseTime())).setOrderId(purchase.getOrderId())
            );

            gainELworked.observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    gainELworked.removeObserver(this);

                    if (aBoolean != null && aBoolean) {

                        Answers.getInstance().logCustom(new CustomEvent("extra_life").putCustomAttribute("gained", "true"));


                        consumePurchase(purchase);

                        if (amount == -1) {
                            AppConfig.onSubscriptionGained();
                        }

                    } else {

                        Answers.getInstance().logCustom(new CustomEvent("extra_life").putCustomAttribute("failed_uid", AnalyticsTracker.getUserId() + "").putCustomAttribute("gained", "false"));
                    }
                }
            });
        }


        // Runs right after the grant request is sent, not after it succeeds; the cast selects the
        // Timestamp overload of updateSubValidUntil, and null clears the stored expiry.
        if (amount == -1) {
            firestore.updateSubValidUntil((Timestamp) null);
        }

        // Listeners are told before the asynchronous grant result is known; the amount is passed
        // as parsed, so -1 tells them the purchase was the subscription.
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null) {
                    listeners.get(i).onItemBought(amount, purchase);
                }

            }
        }
    }

    private boolean isBoxPurchase(String sku) {
        // Exact match against the configured SKU; ObjectsCompat.equals treats two nulls as equal.
        return ObjectsCompat.equals(sku, AppConfig.getBoxSku());
    }

    private boolean isSpecialPurchase(String sku) {
        return ObjectsCompat.equals(sku, AppConfig.getSpecialOfferSku());
    }

    private void logIAPSuccess(Purchase purchase, final int amount, final boolean isBox, final String skuType, final String sku, final float price) {

        try {
            // Net revenue estimate: strip VAT, then keep 70 percent. Example: price 1.99 with a
            // VAT rate of 0.2 gives 1.99 / 1.2 * 0.7 ≈ 1.16.
            float calculatedPrice = price / (AppConfig.getVatRate() + 1) * 0.7f;

            Answers.getInstance().logCustom(new CustomEvent("fabric_purchase")
                    .putCustomAttribute("type", skuType)
                    .putCustomAttribute("name", isBox ? "box_" + amount : String.valueOf(amount))
                    .putCustomAttribute("success", "true")
                    .putCustomAttribute("price", calculatedPrice)
                    .putCustomAttribute("sku", sku)
            );

            Timber.d("Log AppsFlyer purchase event with sku: %s revenue: %s, currency: %s", sku, BigDecimal.valueOf(calculatedPrice), AppConfig.currency.get());

            // The same computed revenue goes to AppsFlyer with the configured currency, and the
            // context is taken from the Answers instance.
            Map params = new HashMap();
            params.put("af_revenue", BigDecimal.valueOf(calculatedPrice));
            params.put("af_content_type", skuType);
            params.put("af_content_id", sku);
            params.put("af_currency", AppConfig.currency.get());
            AppsFlyerLib.getInstance().trackEvent(Answers.getInstance().getContext(), "af_purchase", params);

            String eventName;
            // Auto-renewing purchases are reported as subscriptions even when the SKU is a box.
            if (purchase.isAutoRenewing()) {
                eventName = "subscription_iap";
            } else {
                eventName = isBox ? "box_iap" : "extra_live_iap";
            }
            Answers.getInstance().logCustom(new CustomEvent(eventName));
            // An extra event is logged only when the app-start counter is exactly 1.
            if(AppConfig.appStarts.get() == 1){
                // add inapp first user
                Answers.getInstance().logCustom(new CustomEvent("iap_on_first_open"));
            }


        } catch (Exception e) {
            // Any analytics failure is logged and swallowed so purchase handling continues.
            Timber.e(e);
        }
    }

    /**
     * For analytics purpose!
     *
     * @param purchase Purchase
     */
    private void logPurchase(int responseCode, Purchase purchase, boolean successful) {
        try {
            final int amount = getAmountFromSku(purchase.getSku());
            final boolean isBox = isBoxPurchase(purchase.getSku());

            // Fallback price for analytics: a box is fixed at 0.79, otherwise amount 3 gives 1.99,
            // -1 gives 2.99 and anything else 0.99.
            final float priceFromSku = getPriceFromAmount(amount);
            float price = isBox ? 0.79f : priceFromSku;

            if (successful) {

                final String skuType = purchase.isAutoRenewing() ? "sub" : "inapp";
                final String sku = purchase.getSku();

                float brandedPrice = AppConfig.getPriceForSku(sku);

                // A configured per-SKU price replaces the fallback only when it is above zero.
                if(brandedPrice > 0){
                    price = brandedPrice;
                }

                logIAPSuccess(purchase, amount, isBox, skuType, sku, price);
            } else {

                // A failed purchase records only the response code, with no price or SKU.
                Answers.getInstance().logCustom(new CustomEvent("fabric_purchase")
                        .putCustomAttribute("error", String.valueOf(responseCode))
                        .putCustomAttribute("success", "false"));
            }

            if (successful) {
                // Successful purchases also store their type and amount on the tracker for later
                // events.
                AnalyticsTracker.getInstance().setPurchaseType((purchase.isAutoRenewing() ? "sub" : "inapp"));
                AnalyticsTracker.getInstance().setPurchaseAmount(String.valueOf(amount));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Consumes all in-app items that are still owned, so they can be bought again.
     */
    private void makeSureWeConsumeAllPurchaseableItems() {
        // queryPurchases answers synchronously; every returned item is consumed whatever the
        // response code, which is only logged.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases("inapp");

        if (result != null && result.getPurchasesList() != null) {
            Timber.d("makeSureWeConsumeAllPurchaseableItems() getResponseCode: %s", result.getResponseCode());

            for (int i = 0; i < result.getPurchasesList().size(); i++) {
                consumePurchase(result.getPurchasesList().get(i));
            }
        }
    }

    /**
     * @param sku SKU value
     * @return TRUE if purchase started, else FALSE
     */
    private boolean startPurchaseFlow(Activity activity, String sku) {

        // The type follows the amount: -1 gives "subs", and everything else, including 0 for an
        // unknown SKU, gives "inapp".
        final int amount = getAmountFromSku(sku);
        final String skuType = getTypeForAmount(amount);

        int responseCode = mBillingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setType(skuType).setSku(sku).build()
        );

        // Add-to-cart is logged whether or not the flow launched.
        Answers.getInstance().logAddToCart(new AddToCartEvent().putItemName(String.valueOf(amount)).putItemType(amount < 0 ? "sub" : "inapp"));

        if (responseCode == BillingClient.BillingResponse.OK) {
            Answers.getInstance().logStartCheckout(new StartCheckoutEvent().putItemCount(1));
            return true;
        }

        // On any non-OK launch code, all owned in-app items are consumed so that a repeat attempt
        // can go ahead.
        Timber.e("startPurchaseFlow() responseCode: %s", responseCode);

        // Make sure we always consume all items we purchase!
        makeSureWeConsumeAllPurchaseableItems();
        return false;
    }

    public interface OnActiveSubscriptionListener {
        void onActiveSubcriptionFound(Purchase subscription);
    }

    /**
     * Public, mutable and shared by add, remove and the notification loops, which skip null
     * entries; listeners stay registered until remove is called.
     */
    public List<OnBuyListener> listeners = new ArrayList<>();

    public void add(OnBuyListener listener) {
        listeners.add(listener);
    }

    /**
     * A null SKU returns false without launching; otherwise the result is true only when the
     * client accepted the launch, and the outcome arrives later in onPurchasesUpdated.
     */
    public boolean buyItem(Activity activity, String sku) {

        Timber.d("Buy item with sku: %s", sku);

        return sku != null && startPurchaseFlow(activity, sku);
    }

    public interface OnBuyListener {
        void onItemBought(int amount, Purchase purchase);

        /**
         * onPurchasesUpdated passes the billing response code as this argument.
         */
        void onItemFailed(int amount);
    }

    /**
     * @return Return a number identifying the amount (last number in SKU name...)
     */
    public int getAmountFromSku(String sku) {

        // Takes the last run of digits in the SKU. Example: "pack_2_10" matches 2 and 10 and
        // returns 10. A null SKU makes matcher throw, and a digit run too long for an int makes
        // parseInt throw.
        Pattern MY_PATTERN = Pattern.compile("\\d+");

        Matcher m = MY_PATTERN.matcher(sku);
        ArrayList<Integer> list = new ArrayList<Integer>();

        while (m.find()) {

            list.add(Integer.parseInt(m.group()));
        }

        // make sure it is not empty
        if (list.isEmpty()) {

            // A SKU without digits is compared to the configured SKUs in this order: one life 1,
            // three lives 3, subscription -1, then the box and special-offer amounts from config,
            // else 0.
            if (ObjectsCompat.equals(sku, AppConfig.getOneLifeSku())) { // one life
                return 1;
            }
            if (ObjectsCompat.equals(sku, AppConfig.getThreeLivesSku())) { // 3 lives
                return 3;
            }
            if (ObjectsCompat.equals(sku, AppConfig.getSubscriptionSku())) { // subs
                return -1;
            }
            if (ObjectsCompat.equals(sku, AppConfig.getBoxSku())) {

                return AppConfig.getBoxAmount();
            }

            if (ObjectsCompat.equals(sku, AppConfig.getSpecialOfferSku())) {

                return AppConfig.getSpecialOfferAmount();
            }

            return 0;
        }

        return list.get(list.size() - 1);
    }

    /**
     * @param skuSub SKU
     * @return Return the subscription period in milliseconds, or the default period if it cannot be read
     */
    public long getPeriodTimeFromSku(String skuSub) {

        // default period, also used as the "no answer yet" marker
        final long[] period = new long[]{
                30758400000L
        };

        // The one-element array gives the anonymous callback a slot it can write; the callback
        // sets either the parsed period or -1 for failure.
        final List<String> skuList = new ArrayList<>();
        skuList.add(skuSub);

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuList);
        builder.setType("subs");

        mBillingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {

                if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && skuDetailsList.size() > 0 &&
                        skuDetailsList.get(0) != null && skuDetailsList.get(0).getSubscriptionPeriod() != null) {

                    String subscriptionPeriod = skuDetailsList.get(0).getSubscriptionPeriod();

                    try {
                        // Joda parses the ISO-8601 period; toStandardSeconds throws for periods
                        // with months or years, so those end in the catch. Example: "P1W" gives
                        // 604800 s, which is 604800000 ms, and the 1000L keeps the product a long.
                        period[0] = Period.parse(subscriptionPeriod).toStandardSeconds().getSeconds() * 1000L;
                    } catch (Exception e1) {
                        Timber.e(e1);
                        period[0] = -1;
                    }

                } else {
                    period[0] = -1;

                }

            }
        });


        // Keep us there until answer returned from Google!
        while (period[0] == 30758400000L) {
            // The calling thread blocks, polling every 100 ms, until the callback replaces the
            // marker; the loop has no timeout.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and polling goes on.
                e.printStackTrace();
            }
        }

        // Any failure, whether a bad response or an unparsable period, falls back to the default
        // value.
        if (period[0] == -1) {


            period[0] = 30758400000L;
        }


        return period[0];
    }

    /**
     * Notifies the listener right away with the active subscription, the most recent purchase,
     * or null when there are no subscription purchases.
     *
     * @param listener Listener
     */
    public void hasActiveSubscription(OnActiveSubscriptionListener listener) {

        // Synchronous query; the listener is called only on an OK response and never on any other
        // code.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases("subs");

        if (result.getResponseCode() == BillingClient.BillingResponse.OK) {

            List<Purchase> purchases = result.getPurchasesList();

            if (purchases != null && purchases.size() > 0) {

                for (int i = 0; i < purchases.size(); i++) {
                    final Purchase purchase = purchases.get(i);

                    // The first auto-renewing purchase wins and the method returns without
                    // sorting.
                    if (purchase != null && purchase.isAutoRenewing()) {

                        if (listener != null) {

                            try {
                                // Exceptions thrown by the listener are logged and not rethrown,
                                // here and in the calls below.
                                listener.onActiveSubcriptionFound(purchase);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }

                        return;
                    }
                }

                // The sort reorders the list returned by the client in place; if it fails, element
                // 0 is still delivered unsorted.
                try {
                    // newest purchase first
                    Collections.sort(purchases, (o1, o2) -> Long.compare(o2.getPurchaseTime(), o1.getPurchaseTime()));
                } catch (Exception e) {
                    Timber.e(e);
                }

                if (listener != null) {
                    try {
                        listener.onActiveSubcriptionFound(purchases.get(0));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            } else {
                if (listener != null) {
                    try {
                        listener.onActiveSubcriptionFound(null);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        } else {

            Timber.e("SUB: ERROR Could not receive subscriptions... do nothing...");
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

        // On OK, each purchase is logged as a success, then granted; onItemBought reaches the
        // listeners from gainExtraLife, once per purchase.
        if (responseCode == BillingClient.BillingResponse.OK) {

            Timber.d("onPurchasesUpdated() response: %s", responseCode);

            if (purchases != null && purchases.size() > 0) {
                for (int i = 0; i < purchases.size(); i++) {

                    final Purchase purchase = purchases.get(i);
                    if (purchase != null) {

                        logPurchase(responseCode, purchase, true);

                        // to make sure we always consume it!
                        gainExtraLife(purchase);
                    }
                }
            }
        } else {

            Timber.e("onPurchasesUpdated() error code: %s", responseCode);

            // A non-OK code, user cancellation included, logs each returned purchase as failed,
            // then tells every listener once, even when the list is null or empty.
            if (purchases != null && purchases.size() > 0) {
                for (int i = 0; i < purchases.size(); i++) {

                    final Purchase purchase = purchases.get(i);
                    if (purchase != null) {

                        logPurchase(responseCode, purchase, false);
                    }
                }
            }

            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null) {
                    listeners.get(i).onItemFailed(responseCode);
                }
            }
        }
    }

    public void remove(OnBuyListener listener) {
        // Removes the first equal entry, and an unknown listener is ignored.
        listeners.remove(listener);
    }

    public void skuDetails(String sku, SkuDetailsResponseListener listener) {
        // Does nothing, and never calls the listener, when an argument is null or the client is
        // not ready yet.
        if (sku != null && listener != null && mBillingClient != null && mBillingClient.isReady()) {

            List<String> skuList = new ArrayList<>();

            skuList.add(sku);

            BillingClient mBillingClientLocal = mBillingClient;

            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();

            builder.setSkusList(skuList);
            // Set to inapp OR subs!
            builder.setType(getTypeForAmount(getAmountFromSku(sku)));


            mBillingClientLocal.querySkuDetailsAsync(builder.build(), listener);

        }
    }

    private float getPriceFromAmount(int amount) {
        // Used only by logPurchase, as the fallback analytics price.
        return amount == 3 ? 1.99f : (amount == -1 ? 2.99f : 0.99f);

    }

    private String getTypeForAmount(int amount) {
        // subscriptions have a negative amount
        return amount < 0 ? "subs" : "inapp";
    }
}
