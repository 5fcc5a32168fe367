// Stand-in for the Ogury Presage SDK class io.presage.interstitial.optinvideo.PresageOptinVideo: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    /**
     * The callback is dropped here, so none of its methods is ever called; the SDK keeps it and
     * reports ad events to it.
     */
    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {}
}
