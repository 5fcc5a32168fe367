// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.core.HyprMXController: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.core;

public class HyprMXController {
    public com.hyprmx.android.sdk.placement.PlacementController getPlacementController() { return null; }
}
