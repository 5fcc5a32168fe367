// Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which is not served.
// A plain local client: it connects at once, answers SKU queries from a small built-in price table,
// and answers every purchase as not paid (user cancelled). Only a test may set a purchase, through
// the static hook setTestPurchase. Only one-time products can be consumed, not subscriptions.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /** Response codes of Billing 1.x. */
    public static final class BillingResponse {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponse() {
        }
    }

    /** Product types of Billing 1.x. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // Only the listener is checked here; the library also rejects a null context.
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    // purchase a test has set for the next billing flow of its SKU; null = every flow is cancelled
    private static Purchase testPurchase;

    /**
     * Test hook: the next billing flow for the purchase's SKU ends as paid with this purchase.
     * Pass null to clear it. Nothing in the app calls this.
     */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    private static synchronized Purchase takeTestPurchase(String sku) {
        Purchase purchase = testPurchase;
        if (purchase != null && purchase.getSku().equals(sku)) {
            testPurchase = null;
            return purchase;
        }
        return null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // purchases owned and not yet consumed
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // The listener runs synchronously on the caller's thread, unlike the library, which binds
        // to the Play Store service and reports later; onBillingServiceDisconnected is never
        // called here.
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        if (params.getSkusList() != null) {
            for (String sku : params.getSkusList()) {
                // Every requested SKU gets details, even one the store would not know, and the
                // listener runs before this method returns, whereas the library answers later.
                details.add(SkuDetails.forSku(sku, params.getSkuType()));
            }
        }
        listener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (params.getSku() == null) {
            return BillingResponse.DEVELOPER_ERROR;
        }
        // No purchase screen is shown, unlike the library; the result is posted to the main
        // thread, so the listener always runs after OK has been returned.
        final Purchase purchase = takeTestPurchase(params.getSku());
        synchronized (owned) {
            if (purchase != null) {
                owned.add(purchase);
            }
        }
        mainHandler.post(() -> {
            if (purchase != null) {
                List<Purchase> list = new ArrayList<>();
                list.add(purchase);
                purchasesListener.onPurchasesUpdated(BillingResponse.OK, list);
            } else {
                purchasesListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            }
        });
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        List<Purchase> list = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (skuType.equals(purchase.getType())) {
                    list.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, list);
    }

    // as the store: only one-time products are consumed; a subscription's token is not owned there
    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        boolean removed = false;
        synchronized (owned) {
            for (int i = 0; i < owned.size(); i++) {
                if (owned.get(i).getPurchaseToken().equals(purchaseToken) && SkuType.INAPP.equals(owned.get(i).getType())) {
                    owned.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        final int code = removed ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onConsumeResponse(code, purchaseToken));
    }
}
