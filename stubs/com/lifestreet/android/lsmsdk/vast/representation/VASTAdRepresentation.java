// Stand-in for the LifeStreet SDK class com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.lifestreet.android.lsmsdk.vast.representation;

public class VASTAdRepresentation {
    public String getClickThrough() { return null; }
}
