// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IWindowViewAdListener (not served):
// ad callbacks for an ad WebView shown in a window's root view.
package com.soomla.traceback;

import android.view.View;
import android.webkit.WebView;

public interface IWindowViewAdListener extends IAdListener<WebView, View> {
}
