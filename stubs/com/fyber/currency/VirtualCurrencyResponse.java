// Stand-in for the Fyber SDK class com.fyber.currency.VirtualCurrencyResponse: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.currency;

public class VirtualCurrencyResponse {
    /**
     * Fixed values, unlike the SDK's server response.
     */
    public String getCurrencyId() { return null; }
    public String getCurrencyName() { return null; }
    public double getDeltaOfCoins() { return 0d; }
}
