// Stand-in for the Singular SDK class net.singular.sdk.Singular: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package net.singular.sdk;

public class Singular {
    public static void getAttributionData(AttributionDataHandler handler) {}
}
