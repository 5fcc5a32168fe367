// Stand-in for the Fyber SDK class com.fyber.cache.OnVideoCachedListener: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.fyber.cache;

public class OnVideoCachedListener {
}
