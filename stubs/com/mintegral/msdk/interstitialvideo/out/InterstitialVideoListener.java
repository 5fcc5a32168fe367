// Stand-in for the Mintegral SDK class com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
}
