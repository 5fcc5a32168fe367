// Stand-in for the MobFox SDK class com.mobfox.sdk.logging.MobFoxReport: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mobfox.sdk.logging;

public class MobFoxReport {
}
