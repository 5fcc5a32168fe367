// Stand-in for the InMobi SDK class com.inmobi.hx: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi;

public class hx {
    public static String f() { return null; }
}
