// Stand-in for the InMobi SDK class com.inmobi.ads.AdContainer: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.ads;

public interface AdContainer {
    Object getDataModel();

    class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE, PLACEMENT_TYPE_FULLSCREEN;
        }
    }
    enum EventType {
    }
}
