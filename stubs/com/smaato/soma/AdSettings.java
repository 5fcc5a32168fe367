// Stand-in for the Smaato SOMA SDK class com.smaato.soma.AdSettings: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class AdSettings {
    /**
     * Always 0 in this stub, unlike SOMA, which returns the id that was set.
     */
    public long getAdspaceId() { return 0L; }
    public long getPublisherId() { return 0L; }
}
