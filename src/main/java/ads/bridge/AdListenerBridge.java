package ads.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.soomla.traceback.IWebViewAdListener;

import org.json.JSONObject;

/**
 * Implementation of {@link com.soomla.traceback.IWebViewAdListener} that
 * forwards all callbacks to its {@link ScrollEvent} object.
 */
public final class AdListenerBridge implements IWebViewAdListener {

    public ScrollEvent tracker;

    public AdListenerBridge(ScrollEvent tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAdDisplayed(JSONObject data, Object webView,
                              Object activity) {
        tracker.onAdDisplayed(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onAdDisplayedExtra(JSONObject data, Object webView,
                                   Object activity) {
        tracker.onAdDisplayedExtra(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onAdClicked(JSONObject data, Object webView, Object target,
                            Object activity) {
        tracker.onAdClicked(data, (WebView) webView, target, (Activity) activity);
    }

    @Override
    public void onAdClosed(JSONObject data, Object webView,
                           Object activity) {
        tracker.onAdClosed(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onWebChromeClientEvent(JSONObject data, Object webView,
                                       Object consoleMessage, Object context) {
        tracker.onWebChromeClientEvent(data, (WebView) webView, consoleMessage,
                                       (Activity) context);
    }

    @Override
    public void onViewAttached(JSONObject data, Object webView,
                               Object activity) {
        tracker.onViewAttached(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onCustomEvent(JSONObject data, Object webView,
                              Object activity) {
        tracker.onCustomEvent(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onAdClickedFromJs(JSONObject data, Object webView, Object target,
                            Object activity) {
        tracker.onAdClickedFromJs(data, (WebView) webView, target, (Activity) activity);
    }
}
