// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.api.data.Offer: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.api.data;

public class Offer {
    public String type;
    public int getRewardQuantity() { return 0; }
    public String getRewardText() { return null; }
}
