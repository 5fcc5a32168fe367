/*
 * A BaseWebViewFragment that shows a URL passed in through its arguments bundle under the key
 * "url". newInstance builds the fragment with that argument. onCreateView reuses the parent's
 * WebView and, unless the fragment is paused, sets up a client that keeps navigation inside the
 * view and then loads the URL.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SessionHandler extends BaseWebViewFragment {
    public String getUrl() {
        // Returns null when the fragment has no arguments, and also when the bundle has no "url"
        // entry.
        if (getArguments() == null) return null;
        return getArguments().getString("url");
    }

    public static SessionHandler newInstance(String url) {
        SessionHandler fragment = new SessionHandler();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView)super.onCreateView(inflater, container, savedInstanceState);

        // This is skipped while the paused flag is set, so a view created again after onPause does
        // not reload the page.
        if(!isPaused()) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Let this WebView load every URL itself.
                    return false;
                }
            });
            webView.loadUrl(getUrl());
        }

        return webView;
    }
}
