// Stand-in for the SOOMLA Traceback host library interface com.soomla.traceback.IAdListener (not served):
// the eight ad callbacks, for an ad's related object (kT) and the view or activity it shows in (vT).
package com.soomla.traceback;

import org.json.JSONObject;

public interface IAdListener<kT, vT> {
    void onAdDisplayed(JSONObject data, kT related, vT view);

    void onAdDisplayedExtra(JSONObject data, kT related, vT view);

    void onAdClicked(JSONObject data, kT related, Object target, vT view);

    void onAdClickedFromJs(JSONObject data, kT related, Object target, vT view);

    void onAdClosed(JSONObject data, kT related, vT view);

    void onCustomEvent(JSONObject data, kT related, vT view);

    void onViewAttached(JSONObject data, kT related, vT view);

    void onWebChromeClientEvent(JSONObject data, kT related, Object extra, vT view);
}
