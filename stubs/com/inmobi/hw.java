// Stand-in for the InMobi SDK class com.inmobi.hw: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi;

public class hw {
    public static String e() { return null; }
}
