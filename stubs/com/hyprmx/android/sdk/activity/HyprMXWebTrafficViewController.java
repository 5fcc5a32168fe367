// Stand-in for the HyprMX SDK class com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebTrafficViewController {
}
