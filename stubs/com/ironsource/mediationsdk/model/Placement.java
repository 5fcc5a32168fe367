// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.model.Placement: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.ironsource.mediationsdk.model;

public class Placement {
    /**
     * Always null here; ironSource's Placement returns its placement name.
     */
    public String getPlacementName() { return null; }
}
