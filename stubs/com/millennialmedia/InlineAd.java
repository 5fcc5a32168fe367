// Stand-in for the Millennial Media SDK class com.millennialmedia.InlineAd: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia;

public class InlineAd {
    public void setListener(InlineListener listener) {}
    public interface InlineListener {
    }
}
