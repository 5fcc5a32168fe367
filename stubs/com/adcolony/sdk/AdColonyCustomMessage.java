// Stand-in for the AdColony SDK class com.adcolony.sdk.AdColonyCustomMessage: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.adcolony.sdk;

public class AdColonyCustomMessage {
    /**
     * Fixed null; the SDK gives the message's text.
     */
    public String getMessage() { return null; }
    public String getType() { return null; }
}
