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
    public String eventName;

    public ActivityEventForwarder(AdEventBridge2 connector, String eventName) {
        this.connector = connector;
        this.eventName = eventName;
    }

    @Override
    public final void onViewAttached(final JSONObject adKey, final WebView webView, final Activity activity) {
        // The untyped arguments are cast to WebView and Activity; any other runtime type throws
        // ClassCastException here.
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_WEBVIEW_ATTACHED, eventName, adKey, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onAdDisplayed(final JSONObject adKey, final WebView webView, final Activity activity) {
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_AD_DISPLAYED, eventName, adKey, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onAdDisplayedExtra(JSONObject adKey, WebView webView, Activity activity) {
        // Sends a separate event type from onAdDisplayed, so the two stay distinguishable
        // downstream.
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_AD_DISPLAYED_EXTRA, eventName, adKey, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onAdClicked(final JSONObject adKey, final WebView clickUrl, final Object webView, final Activity activity) {
        // The click variant passes an extra argument, so it uses dispatchViewEventWithExtra.
        AdEventBridge2.dispatchViewEventWithExtra(connector, connector.EVENT_INTG_AD_CLICKED, eventName, adKey, (WebView) clickUrl, webView, (Activity) activity);
    }

    @Override
    public final void onAdClosed(final JSONObject adKey, final WebView webView, final Activity activity) {
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_INTG_AD_CLOSED, eventName, adKey, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onAdClickedFromJs(JSONObject adKey, WebView clickUrl, Object webView, Activity activity) {
        // Reported with the same event type as onAdClicked, so downstream cannot tell a click from
        // JavaScript apart from other clicks.
        AdEventBridge2.dispatchViewEventWithExtra(connector, connector.EVENT_INTG_AD_CLICKED, eventName, adKey, (WebView) clickUrl, webView, (Activity) activity);
    }

    @Override
    public final void onCustomEvent(final JSONObject eventKey, final WebView params, final Activity activity) {
        // The event key takes the place of the ad key, under the custom event type.
        AdEventBridge2.dispatchViewEvent(connector, connector.EVENT_CUSTOM, eventName, eventKey, (WebView) params, (Activity) activity);
    }

    @Override
    public final void onWebChromeClientEvent(final JSONObject adKey, final WebView callback, final Object viewFlipper, final Activity activity) {
        // The viewFlipper argument is passed on uncast as the extra value.
        AdEventBridge2.dispatchViewEventWithExtra(connector, connector.EVENT_WEB_CHROME_CLIENT, eventName, adKey, (WebView) callback, viewFlipper, (Activity) activity);
    }
}
