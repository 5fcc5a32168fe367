// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.model.PreloadedVastData: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.model;

public class PreloadedVastData {
    public org.json.JSONObject getParameters() { return null; }
}
