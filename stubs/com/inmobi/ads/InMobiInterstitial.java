// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiInterstitial: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.ads;

import java.util.Map;

public class InMobiInterstitial {
    public interface InterstitialAdListener2 {
        void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status);
        void onAdReceived(InMobiInterstitial interstitial);
        void onAdLoadSucceeded(InMobiInterstitial interstitial);
        void onAdRewardActionCompleted(InMobiInterstitial interstitial, Map<Object, Object> rewards);
        void onAdDisplayFailed(InMobiInterstitial interstitial);
        void onAdWillDisplay(InMobiInterstitial interstitial);
        void onAdDisplayed(InMobiInterstitial interstitial);
        void onAdInteraction(InMobiInterstitial interstitial, Map<Object, Object> params);
        void onAdDismissed(InMobiInterstitial interstitial);
        void onUserLeftApplication(InMobiInterstitial interstitial);
    }
}
