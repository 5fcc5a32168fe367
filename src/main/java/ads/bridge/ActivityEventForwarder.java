/*
 * Turns each IActivityAdListener callback into a static call on AdEventBridge2. Each call passes
 * the connector, an event type constant read from that connector, this forwarder's eventName, and
 * the callback's own arguments. Callbacks that carry an extra object, a click URL or a
 * chrome-client payload, go through dispatchViewEventWithExtra; all the others go through
 * dispatchViewEvent. The forwarder keeps no state beyond its two public fields, and those can be
 * reassigned at any time.
 */
package ads.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.soomla.traceback.IActivityAdListener;

import org.json.JSONObject;

/**
 * Turns each ad listener callback into a dispatch on the connector, tagged with an event type and
 * this bridge's eventName.
 */
public final class ActivityEventForwarder implements IActivityAdListener {
    /**
     * Every callback reads its event type constant from this connector, so it must be set before
     * any callback arrives.
     */
    public AdEventBridge2 connector;
    /**
     * Passed unchanged as the name argument of every dispatch; the forwarder itself never reads or
     * checks it.
     */
    public String eventName;

    /**
     * Both fields are stored as given, with no checks.
     */
    public ActivityEventForwarder(AdEventBridge2 connector, String eventName) {
        this.connector = connector;
        this.eventName = eventName;
    }

    @Override
    public final void onViewAttached(final JSONObject adData, final WebView webView, final Activity currentActivity) {
        // The event constant is read from the connector field at call time, so reassigning
        // connector changes both the dispatch target and the constant source for later callbacks.
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_WEBVIEW_ATTACHED, eventName, adData, webView, currentActivity);
    }

    @Override
    public final void onAdDisplayed(final JSONObject adData, final WebView webView, final Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_AD_DISPLAYED, eventName, adData, webView, currentActivity);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject adData, WebView webView, Activity currentActivity) {
        // Sends a separate event type from onAdDisplayed, so the two stay distinguishable
        // downstream.
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, adData, webView, currentActivity);
    }

    @Override
    public final void onAdClicked(final JSONObject adData, final WebView webView, final Object clickUrl, final Activity currentActivity) {
        // The click variant passes an extra argument, so it uses dispatchViewEventWithExtra.
        AdEventBridge2.dispatchViewEventWithExtra(connector, connector.EVENT_INTG_AD_CLICKED, eventName, adData, webView, clickUrl, currentActivity);
    }

    @Override
    public final void onAdClosed(final JSONObject adData, final WebView webView, final Activity currentActivity) {
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_AD_CLOSED, eventName, adData, webView, currentActivity);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject adData, WebView webView, Object clickUrl, Activity currentActivity) {
        // Reported with the same event type as onAdClicked, so downstream cannot tell a click from
        // JavaScript apart from other clicks.
        AdEventBridge2.dispatchViewEventWithExtra(connector, connector.EVENT_INTG_AD_CLICKED, eventName, adData, webView, clickUrl, currentActivity);
    }

    @Override
    public final void onCustomEvent(final JSONObject adData, final WebView webView, final Activity currentActivity) {
        // Under the custom event type; adData carries the event key in place of the ad key.
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_CUSTOM, eventName, adData, webView, currentActivity);
    }

    @Override
    public final void onWebChromeClientEvent(final JSONObject adData, final WebView webView, final Object extra, final Activity currentActivity) {
        // The extra argument is passed on uncast as the extra value.
        AdEventBridge2.dispatchViewEventWithExtra(connector, connector.EVENT_WEB_CHROME_CLIENT, eventName, adData, webView, extra, currentActivity);
    }
}
