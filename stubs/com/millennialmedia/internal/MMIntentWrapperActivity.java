// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.MMIntentWrapperActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal;

public class MMIntentWrapperActivity {
}
