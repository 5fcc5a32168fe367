// Stand-in for the Smaato SOMA SDK class com.smaato.soma.FullScreenBanner: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class FullScreenBanner {
    private AlertBannerStateListener alertBannerStateListener;
    public AlertBannerStateListener getAlertBannerStateListener() { return alertBannerStateListener; }
    public void setAlertBannerStateListener(AlertBannerStateListener listener) { alertBannerStateListener = listener; }
    public static class FullScreenView {
    }
}
