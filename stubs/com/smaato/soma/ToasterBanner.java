// Stand-in for the Smaato SOMA SDK class com.smaato.soma.ToasterBanner: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class ToasterBanner {
    public AdSettings getAdSettings() { return null; }
}
