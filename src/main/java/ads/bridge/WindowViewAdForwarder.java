/*
 * Reports window-hosted ad callbacks to the owning bridge with the same static helpers and event
 * constants that ViewAdForwarder uses. The last argument is the window container view rather than
 * an Activity. Callbacks with an extra value (both clicks and the web chrome event) use
 * dispatchViewEventWithExtra, and the rest use dispatchViewEvent, each tagged with the stored
 * eventName.
 */
package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import com.soomla.traceback.IWindowViewAdListener;

import org.json.JSONObject;

/**
 * Reports IWindowViewAdListener callbacks to the owning bridge as
 * integration events, tagged with the name given at construction.
 */
public final class WindowViewAdForwarder implements IWindowViewAdListener {

    /**
     * Source of the event constants and first argument to every dispatch helper; it must be
     * non-null before a callback arrives, because each method reads a constant from it.
     */
    public AdEventBridge2 owner;
    /**
     * Forwarded unchanged as the name argument of every event this instance dispatches.
     */
    public String eventName;

    public WindowViewAdForwarder(AdEventBridge2 owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onViewAttached(JSONObject adData, WebView webView, View windowContainer) {
        // The WebView and window container fill the view and final positions that ViewAdForwarder
        // fills with a view and an Activity.
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_WEBVIEW_ATTACHED, eventName, adData, webView, windowContainer);
    }

    @Override
    public void onAdDisplayed(JSONObject adData, WebView webView, View windowContainer) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_AD_DISPLAYED, eventName, adData, webView, windowContainer);
    }

    @Override
    public void onAdDisplayedExtra(JSONObject adData, WebView webView, View windowContainer) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, adData, webView, windowContainer);
    }

    @Override
    public void onAdClicked(JSONObject adData, WebView webView, Object clickUrl, View windowContainer) {
        // The click URL rides in the extra slot, placed before the window container.
        AdEventBridge2.dispatchViewEventWithExtra(owner, owner.EVENT_INTG_AD_CLICKED, eventName, adData, webView, clickUrl, windowContainer);
    }

    @Override
    public void onAdClickedFromJs(JSONObject adData, WebView webView, Object clickUrl, View windowContainer) {
        // JavaScript clicks share the EVENT_INTG_AD_CLICKED constant and argument layout of
        // ordinary clicks.
        AdEventBridge2.dispatchViewEventWithExtra(owner, owner.EVENT_INTG_AD_CLICKED, eventName, adData, webView, clickUrl, windowContainer);
    }

    @Override
    public void onAdClosed(JSONObject adData, WebView webView, View windowContainer) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_INTG_AD_CLOSED, eventName, adData, webView, windowContainer);
    }

    @Override
    public void onCustomEvent(JSONObject adData, WebView webView, View windowContainer) {
        AdEventBridge2.dispatchViewEvent(owner, owner.EVENT_CUSTOM, eventName, adData, webView, windowContainer);
    }

    @Override
    public void onWebChromeClientEvent(JSONObject adData, WebView webView, Object extra, View windowContainer) {
        // The web chrome extra takes the slot that clicks use for their URL.
        AdEventBridge2.dispatchViewEventWithExtra(owner, owner.EVENT_WEB_CHROME_CLIENT, eventName, adData, webView, extra, windowContainer);
    }

}
