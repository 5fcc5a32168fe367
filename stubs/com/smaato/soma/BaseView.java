// Stand-in for the Smaato SOMA SDK class com.smaato.soma.BaseView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class BaseView {
    /**
     * Null in this stub; SOMA returns the view's AdSettings.
     */
    public AdSettings getAdSettings() { return null; }
    private BannerStateListener bannerStateListener;
    public BannerStateListener getBannerStateListener() { return bannerStateListener; }
    public void setBannerStateListener(BannerStateListener listener) { bannerStateListener = listener; }
}
