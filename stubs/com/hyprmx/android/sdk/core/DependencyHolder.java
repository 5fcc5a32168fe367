// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.core.DependencyHolder: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.core;

public enum DependencyHolder {
    INSTANCE;
    public String getDistributorId() { return null; }
    public com.hyprmx.android.sdk.model.PreloadedVastData getPreloadedData() { return null; }
}
