// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.MMWebView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal;

public class MMWebView {
    public interface MMWebViewListener {
    }
    public static class MMWebViewOptions {
        public boolean interstitial;
    }
}
