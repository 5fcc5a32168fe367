// Stand-in for the Mintegral SDK class com.mintegral.msdk.video.module.MintegralH5EndCardView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.video.module;

public class MintegralH5EndCardView {
}
