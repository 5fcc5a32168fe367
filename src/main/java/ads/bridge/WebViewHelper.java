/*
 * Static helpers, in a class that cannot be instantiated, that hand back a WebView's current
 * WebViewClient and WebChromeClient. WebViewHolder uses the client getter to spot a wrapped
 * client.
 */
package ads.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads the clients a WebView currently has.
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }
}
