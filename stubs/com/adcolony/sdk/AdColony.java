// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColony: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColony {
    public static AdColonyAppOptions getAppOptions() { return null; }
    private static AdColonyRewardListener rewardListener;
    public static AdColonyRewardListener getRewardListener() { return rewardListener; }
    /**
     * Fixed null here; the SDK returns its version string.
     */
    public static String getSDKVersion() { return null; }
    public static AdColonyZone getZone(String zoneId) { return null; }
    public static void setRewardListener(AdColonyRewardListener listener) { rewardListener = listener; }
}
