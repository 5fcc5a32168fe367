// Stand-in for the Ogury Presage SDK class io.presage.Presage: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage;

public class Presage {
    /**
     * Gives null here, unlike the SDK, which returns its single Presage instance.
     */
    public static Presage getInstance() { return null; }
}
