// Stand-in for the Chartboost SDK class com.chartboost.sdk.Chartboost: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.chartboost.sdk;

public class Chartboost {
    private static ChartboostDelegate delegate;
    public static ChartboostDelegate getDelegate() { return delegate; }
    /**
     * Fixed null here; the SDK returns its version string.
     */
    public static String getSDKVersion() { return null; }
    public static boolean isWebViewEnabled() { return false; }
    public static void setDelegate(ChartboostDelegate delegate) { Chartboost.delegate = delegate; }
    public static class CBMediation {
    }
}
