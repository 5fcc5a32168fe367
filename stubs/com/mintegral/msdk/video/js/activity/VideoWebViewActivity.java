// Stand-in for the Mintegral SDK class com.mintegral.msdk.video.js.activity.VideoWebViewActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.video.js.activity;

public class VideoWebViewActivity {
}
