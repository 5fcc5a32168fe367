// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyInterstitialListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyInterstitialListener {
    public void onAudioStarted(AdColonyInterstitial adColonyInterstitial) {}
    public void onAudioStopped(AdColonyInterstitial adColonyInterstitial) {}
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {}
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {}
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {}
    public void onIAPEvent(AdColonyInterstitial adColonyInterstitial, String str, int i) {}
    public void onLeftApplication(AdColonyInterstitial adColonyInterstitial) {}
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {}
    /**
     * An empty body here, while the SDK declares this callback abstract, so a subclass here need
     * not override it.
     */
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {}
    public void onRequestNotFilled(AdColonyZone adColonyZone) {}
}
