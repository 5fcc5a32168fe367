// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.IronSourceObject: only the
// members that the ad-monitoring bridges (ads.bridge) use; it serves no ads.
package com.ironsource.mediationsdk;

import android.content.Context;

public class IronSourceObject {
    private static final IronSourceObject INSTANCE = new IronSourceObject();

    public static IronSourceObject getInstance() { return INSTANCE; }
    public String getIronSourceAppKey() { return null; }
    public AbstractAdapter getExistingAdapter(String name) { return null; }
    public String getAdvertiserId(Context context) { return null; }
}
