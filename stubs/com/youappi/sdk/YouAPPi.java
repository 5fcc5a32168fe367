// Stand-in for the YouAppi SDK class com.youappi.sdk.YouAPPi: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.youappi.sdk;

public class YouAPPi {
}
