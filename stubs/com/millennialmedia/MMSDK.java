// Stand-in for the Millennial Media SDK class com.millennialmedia.MMSDK: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia;

public class MMSDK {
    public static AppInfo getAppInfo() { return null; }
}
