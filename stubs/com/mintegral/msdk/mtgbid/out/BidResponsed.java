// Stand-in for the Mintegral SDK class com.mintegral.msdk.mtgbid.out.BidResponsed: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.mtgbid.out;

public class BidResponsed {
}
