// Stand-in for the Mintegral SDK class com.mintegral.msdk.interstitial.view.MTGInterstitialActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.interstitial.view;

public class MTGInterstitialActivity {
}
