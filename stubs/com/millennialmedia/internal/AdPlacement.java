// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.AdPlacement: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal;

public class AdPlacement {
    public String placementId;
    public java.util.Map getAdPlacementMetaDataMap() { return null; }
    public com.millennialmedia.CreativeInfo getCreativeInfo() { return null; }
    public com.millennialmedia.XIncentivizedEventListener xGetIncentivizedListener() { return null; }
    public void xSetIncentivizedListener(com.millennialmedia.XIncentivizedEventListener listener) {}
    public static class RequestState {
        public AdPlacementReporter getAdPlacementReporter() { return null; }
    }
}
