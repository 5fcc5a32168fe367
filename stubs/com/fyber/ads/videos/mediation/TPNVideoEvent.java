// Stand-in for the Fyber SDK class com.fyber.ads.videos.mediation.TPNVideoEvent: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.ads.videos.mediation;

public enum TPNVideoEvent {
    Started, Aborted, Finished, Closed, NoVideo, Timeout, AdapterNotIntegrated;
}
