// Stand-in for the Smaato SOMA SDK class com.smaato.soma.BannerView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class BannerView {
    /**
     * Null in this stub; SOMA returns the view's AdSettings.
     */
    public AdSettings getAdSettings() { return null; }
}
