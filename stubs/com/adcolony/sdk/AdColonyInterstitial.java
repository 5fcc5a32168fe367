// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyInterstitial: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private AdColonyInterstitialListener listener;
    public AdColonyInterstitialListener getListener() { return listener; }
    /**
     * Fixed null; the SDK returns the ad's zone ID.
     */
    public String getZoneID() { return null; }
    public void setListener(AdColonyInterstitialListener listener) { this.listener = listener; }
}
