// Stand-in for the InMobi SDK class com.inmobi.sdk.InMobiSdk: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.sdk;

public class InMobiSdk {
    /**
     * Always null here; the InMobi SDK returns its version string.
     */
    public static String getVersion() { return null; }
}
