// Stand-in for the Upsight (Fuse) SDK class com.upsight.mediation.FuseSDK: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.upsight.mediation;

public class FuseSDK {
}
