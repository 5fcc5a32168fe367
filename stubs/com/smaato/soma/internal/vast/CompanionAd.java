// Stand-in for the Smaato SOMA SDK class com.smaato.soma.internal.vast.CompanionAd: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma.internal.vast;

public class CompanionAd {
    public String getCompanionClickThrough() { return null; }
    public java.util.Vector getEvents() { return null; }
    public String getHTMLResource() { return null; }
    public String getStaticResource() { return null; }
}
