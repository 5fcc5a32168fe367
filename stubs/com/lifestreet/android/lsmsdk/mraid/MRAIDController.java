// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.mraid.MRAIDController: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {
    public MRAIDController.MRAIDPlacementType getPlacementType() { return null; }
    public boolean isInterstitial() { return false; }
    public enum MRAIDPlacementType {
        INLINE, MRAIDPlacementType, INTERSTITIAL;
    }
}
