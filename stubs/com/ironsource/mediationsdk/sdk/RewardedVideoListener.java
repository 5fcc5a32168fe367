// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.sdk.RewardedVideoListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
}
