// Stand-in for the Unity Ads SDK class com.unity3d.ads2.UnityAds: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.unity3d.ads2;

public class UnityAds {
}
