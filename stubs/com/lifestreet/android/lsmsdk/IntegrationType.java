// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.IntegrationType: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk;

public enum IntegrationType {
    ADMOB, DIRECT;
}
