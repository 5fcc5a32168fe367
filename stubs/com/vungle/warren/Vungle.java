// Stand-in for the Vungle SDK class com.vungle.warren.Vungle: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.vungle.warren;

public class Vungle {
}
