// Stand-in for Google Mobile Ads (play-services-ads) MobileAds: starts the SDK with the app's id (logged)
// and hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAdsStandIn", "initialized with " + applicationCode);
    }

    /**
     * A new object is returned on every call, unlike the SDK, which hands out one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
