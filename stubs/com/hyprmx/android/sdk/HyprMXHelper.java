// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.HyprMXHelper: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk;

public class HyprMXHelper {
    public String getDistributorId() { return null; }
    public static HyprMXHelper getInstance() { return null; }
    public String getPropertyId() { return null; }
}
