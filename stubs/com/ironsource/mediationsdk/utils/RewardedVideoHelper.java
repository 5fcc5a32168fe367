// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.utils.RewardedVideoHelper: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.ironsource.mediationsdk.utils;

public class RewardedVideoHelper {
    public String getPlacementName() { return null; }
}
