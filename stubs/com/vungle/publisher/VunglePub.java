// Stand-in for the Vungle SDK class com.vungle.publisher.VunglePub: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.publisher;

public class VunglePub {
    /**
     * Here getInstance gives null and addEventListeners keeps no listeners, unlike the SDK, which
     * returns its single instance and registers them.
     */
    public void addEventListeners(EventListener[] listeners) {}
    public static VunglePub getInstance() { return null; }
}
