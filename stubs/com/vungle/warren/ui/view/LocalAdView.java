// Stand-in for the Vungle SDK class com.vungle.warren.ui.view.LocalAdView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.ui.view;

public class LocalAdView {
}
