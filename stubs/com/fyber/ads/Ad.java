// Stand-in for the Fyber SDK class com.fyber.ads.Ad: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.ads;

public class Ad {
    /**
     * Fixed values, unlike the SDK's ads.
     */
    public boolean canStart() { return false; }
    public AdFormat getAdFormat() { return null; }
    public String getPlacementId() { return null; }
}
