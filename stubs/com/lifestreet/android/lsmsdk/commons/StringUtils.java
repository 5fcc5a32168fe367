// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.commons.StringUtils: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk.commons;

public class StringUtils {
    public static boolean containsIgnoreCase(String text, String part) { return false; }
}
