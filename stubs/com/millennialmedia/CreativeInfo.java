// Stand-in for the Millennial Media SDK class com.millennialmedia.CreativeInfo: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia;

public class CreativeInfo {
    public String getCreativeId() { return null; }
    public String getDemandSource() { return null; }
}
