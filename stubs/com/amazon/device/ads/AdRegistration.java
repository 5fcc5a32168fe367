// Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdRegistration: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.amazon.device.ads;

public class AdRegistration {
    /**
     * Fixed null; the SDK returns its version.
     */
    public static String getVersion() { return null; }
}
