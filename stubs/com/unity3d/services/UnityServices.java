// Stand-in for the Unity Ads SDK class com.unity3d.services.UnityServices: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.unity3d.services;

public class UnityServices {
}
