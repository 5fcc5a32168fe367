// Stand-in for Google Play Billing Library 1.x (not served): details of one product, read from the
// JSON the store would send. The local BillingClient stand-in builds them from its own price table.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SkuDetails {

    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        originalJson = jsonSkuDetails;
        parsedJson = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    public String getPrice() {
        return parsedJson.optString("price");
    }

    public long getPriceAmountMicros() {
        return parsedJson.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return parsedJson.optString("price_currency_code");
    }

    public String getTitle() {
        return parsedJson.optString("title");
    }

    public String getDescription() {
        return parsedJson.optString("description");
    }

    public String getSubscriptionPeriod() {
        return parsedJson.optString("subscriptionPeriod");
    }

    public String getIntroductoryPrice() {
        return parsedJson.optString("introductoryPrice");
    }

    public String getIntroductoryPriceAmountMicros() {
        return parsedJson.optString("introductoryPriceAmountMicros");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }

    // price table of the local store: in-app products by the amount in their SKU, one subscription price
    private static final long SUBSCRIPTION_MICROS = 2990000L;

    private static long inappMicros(int amount) {
        switch (amount) {
            case 3:
                return 1990000L;
            case 5:
                return 2990000L;
            case 10:
                return 4990000L;
            default:
                return 990000L;
        }
    }

    static SkuDetails forSku(String sku, String skuType) {
        String type = BillingClient.SkuType.SUBS.equals(skuType) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
        int amount = 1;
        // Not from the store: the last run of digits in the SKU picks the in-app price, so
        // "coins_10" gives 4990000 micros, shown as "4,99 €" in the German format; an SKU with no
        // digits or another amount costs 990000, every subscription costs 2990000 with period P1W,
        // and a digit run too long for an int makes parseInt throw.
        Matcher m = Pattern.compile("\\d+").matcher(sku);
        while (m.find()) {
            amount = Integer.parseInt(m.group());
        }
        long micros = BillingClient.SkuType.SUBS.equals(type) ? SUBSCRIPTION_MICROS : inappMicros(amount);
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", type);
            json.put("price", String.format(Locale.GERMANY, "%.2f €", micros / 1000000D));
            json.put("price_amount_micros", micros);
            json.put("price_currency_code", "EUR");
            json.put("title", sku);
            json.put("description", sku);
            if (BillingClient.SkuType.SUBS.equals(type)) {
                json.put("subscriptionPeriod", "P1W");
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
