// Stand-in for the Ogury Presage SDK class io.presage.interstitial.PresageInterstitial: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.interstitial;

public class PresageInterstitial {
    /**
     * The callback is dropped here, so none of its methods is ever called; the SDK keeps it and
     * reports ad events to it.
     */
    public void setInterstitialCallback(PresageInterstitialCallback callback) {}
}
