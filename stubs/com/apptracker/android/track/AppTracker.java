// Stand-in for the AppTracker SDK class com.apptracker.android.track.AppTracker: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.apptracker.android.track;

public class AppTracker {
}
