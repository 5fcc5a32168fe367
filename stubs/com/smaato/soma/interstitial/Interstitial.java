// Stand-in for the Smaato SOMA SDK class com.smaato.soma.interstitial.Interstitial: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma.interstitial;

public class Interstitial {
    /**
     * Null in this stub; SOMA returns this ad's AdSettings.
     */
    public com.smaato.soma.AdSettings getAdSettings() { return null; }
}
