// Stand-in for the Fyber SDK class com.fyber.ads.videos.mediation.TPNVideoValidationResult: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    AdapterNotIntegrated, NoVideoAvailable, Timeout, NetworkError, DiskError, Error, Success;
}
