// Stand-in for the Fyber SDK class com.fyber.ads.internal.Offer: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.ads.internal;

public class Offer {
}
