// Stand-in for the Vungle SDK class com.vungle.warren.PlayAdCallback: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdEnd(String placementId, boolean completed, boolean clicked);
    void onAdStart(String placementId);
    void onError(String placementId, Throwable error);
}
