// Stand-in for the Vungle SDK class com.vungle.publisher.FlexViewAdActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.publisher;

/**
 * A plain class here, unlike the Vungle SDK's FlexViewAdActivity, which is an Android Activity.
 */
public class FlexViewAdActivity {
}
