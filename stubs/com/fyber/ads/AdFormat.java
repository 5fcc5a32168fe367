// Stand-in for the Fyber SDK class com.fyber.ads.AdFormat: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.ads;

public enum AdFormat {
    UNKNOWN, BANNER, INTERSTITIAL, REWARDED_VIDEO, OFFER_WALL;
}
