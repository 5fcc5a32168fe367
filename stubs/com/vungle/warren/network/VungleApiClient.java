// Stand-in for the Vungle SDK class com.vungle.warren.network.VungleApiClient: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.network;

public class VungleApiClient {
}
