// Stand-in for the Millennial Media SDK class com.millennialmedia.internal.adcontrollers.AdController: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.millennialmedia.internal.adcontrollers;

public class AdController {
}
