// Stand-in for the InMobi SDK class com.inmobi.rendering.InMobiAdActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.rendering;

public class InMobiAdActivity {
}
