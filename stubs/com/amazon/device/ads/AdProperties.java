// Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdProperties: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.amazon.device.ads;

public class AdProperties {
    public enum AdType {
        IMAGE_BANNER, MRAID_1, MRAID_2, INTERSTITIAL, MODELESS_INTERSTITIAL;
    }
}
