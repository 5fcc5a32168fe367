// Stand-in for the Fyber SDK class com.fyber.Fyber: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber;

public class Fyber {
    /**
     * Null here, unlike the SDK.
     */
    public static String RELEASE_VERSION_STRING;
}
