// Stand-in for the Vungle SDK class com.vungle.warren.model.Advertisement: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.model;

public class Advertisement {
    /**
     * These getters give null here, unlike the SDK's, which return the ad's market id, campaign
     * and downloadable URLs.
     */
    public String getAdMarketId() { return null; }
    public String getCampaign() { return null; }
    public java.util.Map getDownloadableUrls() { return null; }
}
