// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.utils.IronSourceUtils: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    /**
     * Always null here; ironSource returns its SDK version string.
     */
    public static String getSDKVersion() { return null; }
}
