// Stand-in for the Ogury Presage SDK class io.presage.interstitial.PresageInterstitialCallback: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdAvailable();
    void onAdClosed();
    void onAdDisplayed();
    void onAdError(int i);
    void onAdLoaded();
    void onAdNotAvailable();
    void onAdNotLoaded();
}
