// Stand-in for the SOOMLA Traceback host library class com.soomla.traceback.ViewAdListener (not served):
// the listener used when a connector gives none; it ignores every callback.
package com.soomla.traceback;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewAdListener implements IViewAdListener {
    @Override
    public void onAdDisplayed(JSONObject data, View related, Activity view) {
    }

    @Override
    public void onAdDisplayedExtra(JSONObject data, View related, Activity view) {
    }

    @Override
    public void onAdClicked(JSONObject data, View related, Object target, Activity view) {
    }

    @Override
    public void onAdClickedFromJs(JSONObject data, View related, Object target, Activity view) {
    }

    @Override
    public void onAdClosed(JSONObject data, View related, Activity view) {
    }

    @Override
    public void onCustomEvent(JSONObject data, View related, Activity view) {
    }

    @Override
    public void onViewAttached(JSONObject data, View related, Activity view) {
    }

    @Override
    public void onWebChromeClientEvent(JSONObject data, View related, Object extra, Activity view) {
    }
}
