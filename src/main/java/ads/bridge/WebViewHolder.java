/*
 * Tracks one WebView under a name, with its page-event callbacks kept in a copy-on-write list.
 * Callbacks may therefore be added or removed while another thread iterates them. Instances come
 * only from create, which can log the pairing first.
 */
package ads.bridge;

import android.webkit.WebView;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.WebViewClientWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One tracked ad WebView and the callbacks that want its page events.
 */
public final class WebViewHolder {
    private final WebView webView;
    private final String name;
    private final List<WebViewCallback> callbacks = new CopyOnWriteArrayList<>();

    private WebViewHolder(WebView webView, String name) {
        this.webView = webView;
        this.name = name;
    }

    public static WebViewHolder create(WebView webView, String name, boolean logging) {
        if (logging) {
            LogUtils.LogDebug("WebViewHolder", "tracking " + name + " in " + webView);
        }
        return new WebViewHolder(webView, name);
    }

    public WebView getWebView() {
        return webView;
    }

    public void addCallback(WebViewCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(WebViewCallback callback) {
        callbacks.remove(callback);
    }

    /** Whether the WebView has loaded a page. */
    public boolean isReady() {
        // True once getUrl returns any URL, which can happen before the page has finished loading.
        // Like other WebView calls, this belongs on the WebView's own thread.
        return webView.getUrl() != null;
    }

    /** The WebView's client when the agent's hook has wrapped it, else null. */
    public WebViewClientWrapper getClientWrapper() {
        Object client = WebViewHelper.getWebViewClient(webView);
        // Any other client, or none, gives null, so a non-null result is always the wrapper.
        return client instanceof WebViewClientWrapper ? (WebViewClientWrapper) client : null;
    }
}
