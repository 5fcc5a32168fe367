// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.IronSource: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.ironsource.mediationsdk;

public class IronSource {
}
