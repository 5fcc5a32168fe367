// Stand-in for Google Play Billing Library 1.x (not served): one purchase, read from the purchase JSON
// and its signature as the store would send them.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getPackageName() {
        return parsedJson.optString("packageName");
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public long getPurchaseTime() {
        return parsedJson.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    public boolean isAutoRenewing() {
        return parsedJson.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    // product type of this purchase: subscriptions renew, one-time products do not
    String getType() {
        // A "type" field in the JSON wins; without it, autoRenewing true gives SUBS, and false or
        // missing gives INAPP, the only type consumeAsync removes from the local client's owned
        // list.
        return parsedJson.has("type") ? parsedJson.optString("type")
                : (isAutoRenewing() ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
