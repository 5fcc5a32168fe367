/*
 * Adapts a Presage reward item to AdMob's RewardItem, exposing the name as its type and the string
 * value, parsed as an integer, as its amount.
 */
package com.admob.mobileads;

import com.google.android.gms.ads.reward.RewardItem;

public class RewardItemModel implements RewardItem {
    public io.presage.common.network.models.RewardItem presageRewardItem;

    public RewardItemModel(io.presage.common.network.models.RewardItem presageRewardItem) {
        this.presageRewardItem = presageRewardItem;
    }

    @Override
    public int getAmount() {
        try {
            return Integer.parseInt(presageRewardItem.getValue());
        } catch (Exception e) {
            // Any failure, such as a non-numeric value like "10.5", gives -1 instead of throwing.
            return -1;
        }
    }

    @Override
    public String getType() {
        return presageRewardItem.getName();
    }
}
