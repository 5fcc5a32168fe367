// Stand-in for the Upsight (Fuse) SDK class com.upsight.mediation.al.sdk.AppLovinSdk: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {
}
