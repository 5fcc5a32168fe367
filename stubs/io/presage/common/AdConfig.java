// Stand-in for the Ogury Presage SDK class io.presage.common.AdConfig: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package io.presage.common;

public class AdConfig {
}
