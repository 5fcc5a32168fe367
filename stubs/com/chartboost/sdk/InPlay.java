// Stand-in for the Chartboost SDK class com.chartboost.sdk.InPlay: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.chartboost.sdk;

public class InPlay {
    public static class CBInPlay {
        public String getAppName() { return null; }
        public String getLocation() { return null; }
    }
}
