// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyAppOptions: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    /**
     * Always null here; the SDK returns the value that was set for the option.
     */
    public Object getOption(String key) { return null; }
}
