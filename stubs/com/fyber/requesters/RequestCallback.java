// Stand-in for the Fyber SDK class com.fyber.requesters.RequestCallback: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.requesters;

public interface RequestCallback {
}
