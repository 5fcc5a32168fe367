// Stand-in for the Ogury Presage SDK class io.presage.interstitial.ui.InterstitialActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
