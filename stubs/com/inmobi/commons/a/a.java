// Stand-in for the InMobi SDK class com.inmobi.commons.a.a: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.commons.a;

public class a {
    public static Object d() { return null; }
    public static String e() { return null; }
}
