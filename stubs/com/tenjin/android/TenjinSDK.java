// Stand-in for the Tenjin SDK class com.tenjin.android.TenjinSDK: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.tenjin.android;

public class TenjinSDK {
}
