// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IActivityAdListener (not served):
// ad callbacks for an ad WebView shown in an Activity.
package com.soomla.traceback;

import android.app.Activity;
import android.webkit.WebView;

public interface IActivityAdListener extends IAdListener<WebView, Activity> {
}
