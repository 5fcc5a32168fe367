// Stand-in for the Fyber SDK class com.fyber.ads.interstitials.InterstitialAd: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.ads.interstitials;

public class InterstitialAd {
}
