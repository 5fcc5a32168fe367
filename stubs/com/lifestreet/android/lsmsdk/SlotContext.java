// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.SlotContext: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk;

public class SlotContext {
    public java.util.Map getSlotQueryParams() { return null; }
    public String getSlotTag() { return null; }
    public SlotType getSlotType() { return null; }
    public String getSlotUrl() { return null; }
}
