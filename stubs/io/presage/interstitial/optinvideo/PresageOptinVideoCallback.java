// Stand-in for the Ogury Presage SDK class io.presage.interstitial.optinvideo.PresageOptinVideoCallback: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
    void onAdAvailable();
    void onAdClosed();
    void onAdDisplayed();
    void onAdError(int i);
    void onAdLoaded();
    void onAdNotAvailable();
    void onAdNotLoaded();
    void onAdRewarded(io.presage.common.network.models.RewardItem rewardItem);
}
