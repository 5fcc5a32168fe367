// Stand-in for the Smaato SOMA SDK class com.smaato.soma.internal.vast.VASTAd: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma.internal.vast;

public class VASTAd {
    public CompanionAd getCompanionAd() { return null; }
    public java.util.Vector getImpressionTracker() { return null; }
    public String getVideoClickThrough() { return null; }
    public java.util.Vector getVideoClickTracking() { return null; }
    public android.net.Uri getVideoURL() { return null; }
}
