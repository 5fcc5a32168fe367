// Stand-in for the InMobi SDK class com.inmobi.ads.rendering.InMobiAdActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
