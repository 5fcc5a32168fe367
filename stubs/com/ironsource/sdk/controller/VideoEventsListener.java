// Stand-in for the ironSource SDK class com.ironsource.sdk.controller.VideoEventsListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.ironsource.sdk.controller;

public interface VideoEventsListener {
}
