// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiInterstitial: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.ads;

public class InMobiInterstitial {
    public interface InterstitialAdListener2 {
    }
}
