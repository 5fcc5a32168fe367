/*
 * Walks up from a WebView through each parent that is a View and returns the topmost one. If there
 * is no such parent, it returns the WebView itself.
 */
package ads.bridge;

import android.view.View;
import android.webkit.WebView;

public final class RootViewFinder extends WebViewBase {
    @Override
    public final Object buildTarget(WebView webview) {
        View view = webview;
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
