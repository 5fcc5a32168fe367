// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.adadapters.InlineAdapter: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal.adadapters;

public class InlineAdapter {
    public interface InlineAdapterListener {
    }
}
