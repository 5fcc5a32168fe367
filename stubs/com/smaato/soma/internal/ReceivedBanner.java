// Stand-in for the Smaato SOMA SDK class com.smaato.soma.internal.ReceivedBanner: only the members
// that the ad-monitoring bridges (ads.bridge) use; it serves no ads.
package com.smaato.soma.internal;

import com.smaato.soma.AdType;

public class ReceivedBanner {
    public AdType getAdType() { return null; }
    public String getClickUrl() { return null; }
    public String getRichMediaData() { return null; }
    public boolean isMediationSuccess() { return false; }
}
