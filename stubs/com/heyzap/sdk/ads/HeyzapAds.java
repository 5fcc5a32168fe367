// Stand-in for the Heyzap SDK class com.heyzap.sdk.ads.HeyzapAds: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.heyzap.sdk.ads;

public class HeyzapAds {
}
