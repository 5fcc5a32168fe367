// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.InterstitialSlot: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk;

public class InterstitialSlot {
    public String getSlotTag() { return null; }
}
