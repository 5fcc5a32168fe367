// Stand-in for the Vungle SDK class com.vungle.warren.model.Report: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren.model;

public class Report {
}
