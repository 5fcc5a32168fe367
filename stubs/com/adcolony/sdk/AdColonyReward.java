// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyReward: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyReward {
    /**
     * All four answers are fixed here, not the reward the SDK reports.
     */
    public int getRewardAmount() { return 0; }
    public String getRewardName() { return null; }
    public String getZoneID() { return null; }
    public boolean success() { return false; }
}
