// Stand-in for the Mintegral SDK class com.mintegral.msdk.videocommon.dialog.MTGAlertDialog: only the members that the ad-monitoring bridges
// (ads.bridge) use; it serves no ads.
package com.mintegral.msdk.videocommon.dialog;

public class MTGAlertDialog {
}
