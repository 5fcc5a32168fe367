/*
 * Declares four WebView event hooks, each given the WebView that raised it plus strings or a flag.
 */
package ads.bridge;

import android.webkit.WebView;

/**
 * Receiver for WebView events.
 */
public interface WebViewCallback {

    void onPageStarted(WebView view);

    void onUrlLoaded(WebView view, String url);

    void onResourceEvent(WebView view, String event, String detail);

    void onPageFlag(WebView view, String flag, boolean flagApplies);
}
