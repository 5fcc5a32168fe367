// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.placement.PlacementType: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    REWARDED, INTERSTITIAL, INVALID, NOT_INITIALIZED;
}
