// Stand-in for the OpenX SDK class com.openx.view.plugplay.sdk.OXSettings: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.openx.view.plugplay.sdk;

public class OXSettings {
}
