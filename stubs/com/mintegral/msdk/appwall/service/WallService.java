// Stand-in for the Mintegral SDK class com.mintegral.msdk.appwall.service.WallService: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.appwall.service;

public class WallService {
}
