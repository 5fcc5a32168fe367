// Stand-in for the Inneractive SDK class com.inneractive.api.ads.sdk.InneractiveAdManager: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inneractive.api.ads.sdk;

public class InneractiveAdManager {
}
