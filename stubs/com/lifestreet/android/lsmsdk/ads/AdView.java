// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.ads.AdView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk.ads;

public class AdView {
    private AdListener listener;
    public AdListener getListener() { return listener; }
    public void setListener(AdListener listener) { this.listener = listener; }
}
