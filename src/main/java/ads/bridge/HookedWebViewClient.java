/*
 * Wraps a WebView's existing client so that a second client sees page events first. The existing
 * client keeps the last word on URL loading. Only the overridden callbacks are forwarded; any
 * other callback gets WebViewClient's default behaviour and never reaches the original client.
 */
package ads.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soomla.traceback.WebViewClientWrapper;

/**
 * The WebView client the agent installs: page events go to the agent's client first and then
 * to the client the WebView had; the WebView's own client decides about URL loading.
 */
public final class HookedWebViewClient extends WebViewClient implements WebViewClientWrapper {
    /**
     * May be null when the WebView had no client, in which case only the hook runs.
     */
    private final WebViewClient original;
    /**
     * Called without a null check, so it must be non-null.
     */
    private final WebViewClient hook;

    public HookedWebViewClient(WebViewClient original, WebViewClient hook) {
        this.original = original;
        this.hook = hook;
    }

    @Override
    public WebViewClient getWrappedWebViewClient() {
        return original;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The hook runs before the original client for every forwarded event, so it sees each page
        // event first.
        hook.onPageStarted(view, url, favicon);
        if (original != null) {
            original.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        hook.onPageFinished(view, url);
        if (original != null) {
            original.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        hook.onLoadResource(view, url);
        if (original != null) {
            original.onLoadResource(view, url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The hook's answer is ignored. With no original client this returns false, so the WebView
        // loads the URL itself.
        hook.shouldOverrideUrlLoading(view, url);
        return original != null && original.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same rule for the request-based overload: the hook is informed and only the original
        // client decides.
        hook.shouldOverrideUrlLoading(view, request);
        return original != null && original.shouldOverrideUrlLoading(view, request);
    }
}
