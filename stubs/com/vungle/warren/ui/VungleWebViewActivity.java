// Stand-in for the Vungle SDK class com.vungle.warren.ui.VungleWebViewActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.ui;

/**
 * A plain class here, unlike the Vungle SDK's VungleWebViewActivity, which is an Android Activity.
 */
public class VungleWebViewActivity {
}
