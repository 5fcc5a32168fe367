// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.AdPlacementReporter: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal;

public class AdPlacementReporter {
    public static class Bidder {
        public String type;
        public String price;
    }
    public static class DemandSource {
        public String tag;
        public String type;
    }
    public static class PlayListItemReporter {
        public String itemId;
        public String buyer;
        public AdPlacementReporter.SuperAuction getSuperAuction() { return null; }
    }
    public static class SuperAuction {
        public java.util.List bidders;
        public java.util.List demandSources;
    }
}
