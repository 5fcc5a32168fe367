// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiAdRequestStatus: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
