// Stand-in for the Fyber SDK class com.fyber.requesters.AdRequestCallback: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.requesters;

public interface AdRequestCallback {
}
