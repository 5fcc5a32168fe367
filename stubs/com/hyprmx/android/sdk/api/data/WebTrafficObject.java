// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.api.data.WebTrafficObject: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.api.data;

public class WebTrafficObject {
    public java.util.List urls;
    public static class WebTrafficURL {
    }
}
