// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyRewardListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward adColonyReward);
}
