/*
 * Converts IViewAdListener callbacks into integration events on the owning bridge instead of
 * calling another listener. Each method picks an event constant from owner and passes it to a
 * static AdEventBridge2 helper, along with eventName, the ad data, the view and the activity. The
 * three callbacks that carry an extra argument (both clicks and the web chrome event) use
 * dispatchViewEventWithExtra, and the rest use dispatchViewEvent.
 */
package ads.bridge;

import android.app.Activity;
import android.view.View;

import com.soomla.traceback.IViewAdListener;

import org.json.JSONObject;

/**
 * Reports view-level ad callbacks to the owning bridge as integration
 * events, tagged with the name given at construction.
 */
public final class ViewAdForwarder implements IViewAdListener {

    /**
     * Supplies the event constants, which are read as instance fields, and is the first argument
     * of every static dispatch call; a null owner fails at the constant lookup.
     */
    public AdEventBridge2 owner;
    /**
     * Passed unchanged as the name argument of every dispatch made by this instance.
     */
    public String eventName;

    public ViewAdForwarder(AdEventBridge2 owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onViewAttached(JSONObject adData, View webView, Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_WEBVIEW_ATTACHED, eventName, adData, webView, currentActivity);
    }

    @Override
    public void onAdDisplayed(JSONObject adData, View webView, Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_AD_DISPLAYED, eventName, adData, webView, currentActivity);
    }

    @Override
    public void onAdDisplayedExtra(JSONObject adData, View webView, Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, adData, webView, currentActivity);
    }

    @Override
    public void onAdClicked(JSONObject adData, View webView, Object clickUrl, Activity currentActivity) {
        // The click URL goes in the extra slot of dispatchViewEventWithExtra, between the view and
        // the activity.
        AdEventBridge2.dispatchViewEventWithExtra(owner, owner.EVENT_INTG_AD_CLICKED, eventName, adData, webView, clickUrl, currentActivity);
    }

    @Override
    public void onAdClickedFromJs(JSONObject adData, View webView, Object clickUrl, Activity currentActivity) {
        // A click from JavaScript is reported under the same EVENT_INTG_AD_CLICKED constant and
        // argument layout as onAdClicked.
        AdEventBridge2.dispatchViewEventWithExtra(owner, owner.EVENT_INTG_AD_CLICKED, eventName, adData, webView, clickUrl, currentActivity);
    }

    @Override
    public void onAdClosed(JSONObject adData, View webView, Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_AD_CLOSED, eventName, adData, webView, currentActivity);
    }

    @Override
    public void onCustomEvent(JSONObject adData, View webView, Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_CUSTOM, eventName, adData, webView, currentActivity);
    }

    @Override
    public void onWebChromeClientEvent(JSONObject adData, View webView, Object extra, Activity currentActivity) {
        // The web chrome payload uses the same extra slot that clicks use for their URL.
        AdEventBridge2.dispatchViewEventWithExtra(owner, owner.EVENT_WEB_CHROME_CLIENT, eventName, adData, webView, extra, currentActivity);
    }

}
