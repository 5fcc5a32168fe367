/*
 * A WebViewBase subclass whose target for a WebView is that WebView's context. id is a public
 * field that can also be set through setId.
 */
package ads.bridge;

import android.webkit.WebView;

/**
 * Tracks one ad WebView found in an activity; the events of its page are reported against the
 * WebView's context.
 */
public final class WebViewWrapper extends WebViewBase<Object> {
    public String id;

    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public final Object buildTarget(WebView webView) {
        return webView.getContext();
    }
}
