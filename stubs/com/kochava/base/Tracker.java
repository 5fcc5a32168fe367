// Stand-in for the Kochava SDK class com.kochava.base.Tracker: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.kochava.base;

public class Tracker {
}
