// Stand-in for the Mintegral SDK class com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.mtgjscommon.windvane;

public class WindVaneWebView {
}
