package ads.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Runs the tracking script in an ad WebView each time its layout is refreshed.
 */
public final class LayoutHelper {
    private final String script;

    public LayoutHelper(String script) {
        this.script = script;
    }

    public void refresh(WebView webView) {
        if (!TextUtils.isEmpty(script)) {
            webView.evaluateJavascript(script, null);
        }
    }
}
