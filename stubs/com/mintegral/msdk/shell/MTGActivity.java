// Stand-in for the Mintegral SDK class com.mintegral.msdk.shell.MTGActivity: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.shell;

public class MTGActivity {
}
