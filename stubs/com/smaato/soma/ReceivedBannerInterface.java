// Stand-in for the Smaato SOMA SDK class com.smaato.soma.ReceivedBannerInterface: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.smaato.soma;

public class ReceivedBannerInterface {
}
