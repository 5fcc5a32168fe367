// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyInterstitialActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyInterstitialActivity {
}
