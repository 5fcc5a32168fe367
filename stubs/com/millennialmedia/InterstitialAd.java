// Stand-in for the Millennial Media SDK class com.millennialmedia.InterstitialAd: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia;

public class InterstitialAd {
    public void setListener(InterstitialListener listener) {}
    public interface InterstitialListener {
    }
}
