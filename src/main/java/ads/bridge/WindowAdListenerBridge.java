/*
 * Fans each window-view ad event out to two IWindowViewAdListener instances. For every event, a
 * matching AdEventBridge2 inner task is created on connector, and that task's bridge runs a second
 * task that carries secondListener and the same arguments. The call to listener comes before
 * anything is scheduled. If listener throws, secondListener is therefore never scheduled for that
 * event.
 */
package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import com.soomla.traceback.IWindowViewAdListener;

import org.json.JSONObject;

// Notifies the first listener directly, then the second one on the connector thread.
public final class WindowAdListenerBridge implements IWindowViewAdListener {
    /**
     * Bridge whose inner task classes provide the connector-thread scheduling for secondListener.
     */
    public AdEventBridge2 connector;
    /**
     * Notified synchronously, before any scheduling, on whatever thread delivers the event.
     */
    public IWindowViewAdListener listener;
    /**
     * Reached only through tasks run by runOnConnectorThread, after listener has returned.
     */
    public IWindowViewAdListener secondListener;

    public WindowAdListenerBridge(AdEventBridge2 adEventBridge2, IWindowViewAdListener listener, IWindowViewAdListener secondListener) {
        this.connector = adEventBridge2;
        this.listener = listener;
        this.secondListener = secondListener;
    }

    @Override
    public final void onViewAttached(final JSONObject adKey, final WebView webView, final View view) {
        this.listener.onViewAttached(adKey, (WebView) webView, (View) view);
        // Each event builds its own AdEventBridge2 inner task on connector. Its bridge field
        // schedules the work, and the task itself is handed to ViewAttachedTask together with
        // secondListener and the event arguments.
        AdEventBridge2.AdViewAttachedTask wait = connector.new AdViewAttachedTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new ViewAttachedTask(wait, this.secondListener, adKey, (WebView) webView, (View) view));
    }

    @Override
    public final void onAdDisplayed(final JSONObject adKey, final WebView webView, final View view) {
        this.listener.onAdDisplayed(adKey, (WebView) webView, (View) view);
        AdEventBridge2.AdDisplayedTask wait = connector.new AdDisplayedTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new DisplayedTask(wait, this.secondListener, adKey, (WebView) webView, (View) view));
    }

    @Override
    public final void onAdDisplayedExtra(final JSONObject adKey, final WebView webView, final View view) {
        this.listener.onAdDisplayedExtra(adKey, (WebView) webView, (View) view);
        AdEventBridge2.AdDisplayedExtraTask wait = connector.new AdDisplayedExtraTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new DisplayedExtraTask(wait, this.secondListener, adKey, (WebView) webView, (View) view));
    }

    @Override
    public final void onAdClicked(final JSONObject adKey, final WebView intent, final Object webView, final View view) {
        // Here the WebView arrives as intent and an extra Object arrives as webView; both reach
        // each listener in the same positions.
        this.listener.onAdClicked(adKey, (WebView) intent, webView, (View) view);
        AdEventBridge2.AdClickedTask wait = connector.new AdClickedTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new ClickedTask(wait, this.secondListener, adKey, (WebView) intent, webView, (View) view));
    }

    @Override
    public final void onAdClosed(final JSONObject adKey, final WebView webView, final View view) {
        this.listener.onAdClosed(adKey, (WebView) webView, (View) view);
        AdEventBridge2.AdClosedTask wait = connector.new AdClosedTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new ClosedTask(wait, this.secondListener, adKey, (WebView) webView, (View) view));
    }

    @Override
    public final void onAdClickedFromJs(final JSONObject adKey, final WebView intent, final Object webView, final View view) {
        // Same argument layout as onAdClicked: intent is the WebView and webView is an untyped
        // Object, forwarded in place to both listeners.
        this.listener.onAdClickedFromJs(adKey, (WebView) intent, webView, (View) view);
        AdEventBridge2.AdClickedFromJsTask wait = connector.new AdClickedFromJsTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new ClickedFromJsTask(wait, this.secondListener, adKey, (WebView) intent, webView, (View) view));
    }

    @Override
    public final void onCustomEvent(final JSONObject adKey, final WebView webView, final View view) {
        this.listener.onCustomEvent(adKey, (WebView) webView, (View) view);
        AdEventBridge2.AdCustomEventTask wait = connector.new AdCustomEventTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new CustomEventTask(wait, secondListener, adKey, (WebView) webView, (View) view));
    }

    @Override
    public final void onWebChromeClientEvent(final JSONObject adKey, final WebView clientEvent, final Object callback, final View view) {
        // callback is an untyped Object passed unchanged to listener and later to
        // WebChromeClientTask for secondListener.
        this.listener.onWebChromeClientEvent(adKey, (WebView) clientEvent, callback, (View) view);
        AdEventBridge2.WebChromeClientEventTask wait = connector.new WebChromeClientEventTask<IWindowViewAdListener>((byte) 0);
        wait.bridge.runOnConnectorThread(new WebChromeClientTask(wait, this.secondListener, adKey, (WebView) clientEvent, callback, (View) view));
    }
}
