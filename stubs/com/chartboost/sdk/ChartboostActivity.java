// Stand-in for the Chartboost SDK class com.chartboost.sdk.ChartboostActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.chartboost.sdk;

public class ChartboostActivity {
}
