// Stand-in for the Ogury Presage SDK class io.presage.common.PresageSdk: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.common;

public class PresageSdk {
    /**
     * Gives null here, unlike the SDK, which returns its version string.
     */
    public static String getAdsSdkVersion() { return null; }
}
