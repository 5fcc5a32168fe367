/*
 * Re-exposes purchase settings from AppSettings under billing-side names. It offers two binders
 * shared by reference and getters that each delegate in a single call. Nothing here adds caching,
 * validation or defaults of its own.
 */
package app.core;

import app.binding.SettingsBinder;
import app.settings.AppSettings;

/**
 * The purchase-related settings under the names the billing code uses; each one reads the same
 * stored or remote value as its AppSettings counterpart.
 */
public final class AppConfig {

    /**
     * This is the same binder object as AppSettings.currencyCode, so reading or writing through
     * either name affects one value.
     */
    public static final SettingsBinder<String> currency = AppSettings.currencyCode;

    public static final SettingsBinder<Long> appStarts = AppSettings.appStarts;

    private AppConfig() {
    }

    public static String getBoxSku() {
        return AppSettings.getSkuBox();
    }

    public static String getSpecialOfferSku() {
        return AppSettings.getSpecialOfferSku();
    }

    public static String getOneLifeSku() {
        // getOneLifeSku maps to getSku1 and getThreeLivesSku to getSku3. The digit is the only
        // link between the two naming schemes.
        return AppSettings.getSku1();
    }

    public static String getThreeLivesSku() {
        return AppSettings.getSku3();
    }

    public static String getSubscriptionSku() {
        return AppSettings.getSkuMax();
    }

    public static int getBoxAmount() {
        return AppSettings.getBoxBuyAmount();
    }

    public static int getSpecialOfferAmount() {
        return AppSettings.getSpecialOfferAmount();
    }

    public static float getVatRate() {
        return AppSettings.getValueAddedTax();
    }

    public static float getPriceForSku(String sku) {
        // The sku is passed through unchanged. Any null or unknown-sku handling belongs to
        // AppSettings.loadPrice.
        return AppSettings.loadPrice(sku);
    }

    /**
     * A subscriber no longer sees ads.
     */
    public static void onSubscriptionGained() {
        AppSettings.disableAds();
    }
}
