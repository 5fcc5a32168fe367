// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IWebViewAdListener (not served):
// ad callbacks for a tracked ad WebView.
package com.soomla.traceback;

public interface IWebViewAdListener extends IAdListener<Object, Object> {
}
