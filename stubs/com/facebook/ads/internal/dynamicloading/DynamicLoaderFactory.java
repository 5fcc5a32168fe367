// Stand-in for the Facebook Audience Network SDK class com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public static DynamicLoader getDynamicLoader() { return null; }
}
