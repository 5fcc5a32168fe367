// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.video.MMVideoView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal.video;

public class MMVideoView {
}
