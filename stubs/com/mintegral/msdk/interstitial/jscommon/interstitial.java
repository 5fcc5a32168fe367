// Stand-in for the Mintegral SDK class com.mintegral.msdk.interstitial.jscommon.interstitial: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.interstitial.jscommon;

public class interstitial {
}
