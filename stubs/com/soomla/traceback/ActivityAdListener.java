// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.ActivityAdListener (not served):
// the listener used when a connector gives none; it ignores every callback.
package com.soomla.traceback;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class ActivityAdListener implements IActivityAdListener {
    @Override
    public void onAdDisplayed(JSONObject data, WebView related, Activity view) {
    }

    @Override
    public void onAdDisplayedExtra(JSONObject data, WebView related, Activity view) {
    }

    @Override
    public void onAdClicked(JSONObject data, WebView related, Object target, Activity view) {
    }

    @Override
    public void onAdClickedFromJs(JSONObject data, WebView related, Object target, Activity view) {
    }

    @Override
    public void onAdClosed(JSONObject data, WebView related, Activity view) {
    }

    @Override
    public void onCustomEvent(JSONObject data, WebView related, Activity view) {
    }

    @Override
    public void onViewAttached(JSONObject data, WebView related, Activity view) {
    }

    @Override
    public void onWebChromeClientEvent(JSONObject data, WebView related, Object extra, Activity view) {
    }
}
