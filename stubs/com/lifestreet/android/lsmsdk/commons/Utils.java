// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.commons.Utils: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk.commons;

public class Utils {
    public static String decompress(byte[] data) { return null; }
}
