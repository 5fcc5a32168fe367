// Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.Ad: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.amazon.device.ads;

public class Ad {
    /**
     * Ignores the listener, so no ad callback ever arrives.
     */
    public void setListener(AdListener listener) {}
}
