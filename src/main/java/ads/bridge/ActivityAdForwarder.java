/*
 * Fans out each Activity-level ad callback to two listeners. The primary listener is called
 * directly on the calling thread, and then a SafeRunnable wrapping the same arguments goes to the
 * owning bridge's runOnConnectorThread for the secondary listener. For each callback, the method
 * builds an inner task instance of the matching AdEventBridge2 type through owner.new and passes
 * it, with the listener and arguments, to a wrapper from this package such as ViewAttachedTask or
 * ClickedTask. Because the primary call comes first, an exception it throws means the secondary
 * task is never scheduled.
 */
package ads.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.soomla.traceback.IActivityAdListener;

import org.json.JSONObject;

/**
 * Passes Activity-level ad callbacks to the primary listener right away and
 * then, on the connector thread, to the secondary listener.
 */
public final class ActivityAdForwarder implements IActivityAdListener {

    /**
     * Bridge that creates the inner task objects and runs the secondary calls; it must be non-null
     * before any callback, since owner.new and runOnConnectorThread both dereference it.
     */
    public AdEventBridge2 owner;

    /**
     * Gets every callback synchronously, on whatever thread invoked this forwarder, before
     * anything is handed to the connector thread.
     */
    public IActivityAdListener primaryListener;
    /**
     * Gets the same callbacks through the wrapper tasks; the wrappers hold it as IAdListener, so
     * the WebView and Activity reach it typed as Object.
     */
    public IActivityAdListener secondaryListener;

    public ActivityAdForwarder(AdEventBridge2 owner,
                               IActivityAdListener primaryListener,
                               IActivityAdListener secondaryListener) {
        this.owner = owner;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    /**
     * The same adData reference goes to both listeners, so any change the primary listener makes
     * to the JSONObject is seen by the secondary one.
     */
    @Override
    public void onViewAttached(JSONObject adData, WebView webView, Activity currentActivity) {
        primaryListener.onViewAttached(adData, webView, currentActivity);
        AdEventBridge2.AdViewAttachedTask task = owner.new AdViewAttachedTask<>();
        owner.runOnConnectorThread(new ViewAttachedTask(task, secondaryListener, adData, webView, currentActivity));
    }

    @Override
    public void onAdDisplayed(JSONObject adData, WebView webView, Activity currentActivity) {
        primaryListener.onAdDisplayed(adData, webView, currentActivity);
        AdEventBridge2.AdDisplayedTask task = owner.new AdDisplayedTask<>();
        owner.runOnConnectorThread(new DisplayedTask(task, secondaryListener, adData, webView, currentActivity));
    }

    @Override
    public void onAdDisplayedExtra(JSONObject adData, WebView webView, Activity currentActivity) {
        primaryListener.onAdDisplayedExtra(adData, webView, currentActivity);
        AdEventBridge2.AdDisplayedExtraTask task = owner.new AdDisplayedExtraTask<>();
        owner.runOnConnectorThread(new DisplayedExtraTask(task, secondaryListener, adData, webView, currentActivity));
    }

    /**
     * Click callbacks also carry clickUrl, which ClickedTask stores as its info field and passes
     * back in the same position.
     */
    @Override
    public void onAdClicked(JSONObject adData, WebView webView, Object clickUrl, Activity currentActivity) {
        primaryListener.onAdClicked(adData, webView, clickUrl, currentActivity);
        AdEventBridge2.AdClickedTask task = owner.new AdClickedTask<>();
        owner.runOnConnectorThread(new ClickedTask(task, secondaryListener, adData, webView, clickUrl, currentActivity));
    }

    @Override
    public void onAdClickedFromJs(JSONObject adData, WebView webView, Object clickUrl, Activity currentActivity) {
        primaryListener.onAdClickedFromJs(adData, webView, clickUrl, currentActivity);
        AdEventBridge2.AdClickedFromJsTask task = owner.new AdClickedFromJsTask<>();
        owner.runOnConnectorThread(new ClickedFromJsTask(task, secondaryListener, adData, webView, clickUrl, currentActivity));
    }

    @Override
    public void onAdClosed(JSONObject adData, WebView webView, Activity currentActivity) {
        primaryListener.onAdClosed(adData, webView, currentActivity);
        AdEventBridge2.AdClosedTask task = owner.new AdClosedTask<>();
        owner.runOnConnectorThread(new ClosedTask(task, secondaryListener, adData, webView, currentActivity));
    }

    @Override
    public void onCustomEvent(JSONObject adData, WebView webView, Activity currentActivity) {
        primaryListener.onCustomEvent(adData, webView, currentActivity);
        AdEventBridge2.AdCustomEventTask task = owner.new AdCustomEventTask<>();
        owner.runOnConnectorThread(new CustomEventTask(task, secondaryListener, adData, webView, currentActivity));
    }

    /**
     * The extra value travels like a click URL, as the info argument of WebChromeClientTask.
     */
    @Override
    public void onWebChromeClientEvent(JSONObject adData, WebView webView, Object extra, Activity currentActivity) {
        primaryListener.onWebChromeClientEvent(adData, webView, extra, currentActivity);
        AdEventBridge2.WebChromeClientEventTask task = owner.new WebChromeClientEventTask<>();
        owner.runOnConnectorThread(new WebChromeClientTask(task, secondaryListener, adData, webView, extra, currentActivity));
    }

}
