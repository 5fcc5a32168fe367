// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyZone: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyZone {
    /**
     * Fixed 0 and false here; the SDK reports the zone's real type.
     */
    public int getZoneType() { return 0; }
    public boolean isRewarded() { return false; }
}
