// Stand-in for Google Mobile Ads (play-services-ads) reward.RewardItem: what a watched rewarded
// video pays.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
