/*
 * A retained fragment whose whole view is a single WebView. The WebView is created on the first
 * onCreateView and reused on later calls. onDestroyView detaches it from its parent so it can be
 * attached again, and onDestroy destroys it. Pause and resume are forwarded to the WebView along
 * with a paused flag that subclasses can read.
 */
package app.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class BaseWebViewFragment extends Fragment {
    public WebView webView;
    public boolean paused = false;

    public final boolean isWebViewSupported() {
        // HONEYCOMB is API level 11. The WebView's own onPause and onResume are called only at or
        // above that level.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    public boolean isPaused() { return paused; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps the webView field across recreation, which is why a WebView
        // is built only when the field is null.
        setRetainInstance(true);

        if(webView == null) {
            webView = new WebView(getActivity());
        }

        return webView;
    }

    @Override
    public void onDestroy() {
        if(webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if(webView != null) {
            // A view can have only one parent, so the WebView must be removed here before it is
            // returned again from a later onCreateView.
            ViewGroup parentViewGroup = (ViewGroup) webView.getParent();
            if(parentViewGroup != null) {
                parentViewGroup.removeView(webView);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isWebViewSupported()) {
            webView.onPause();
        }
        paused = true;
    }

    @Override
    public void onResume() {
        if(isWebViewSupported()) {
            webView.onResume();
        }
        paused = false;
        super.onResume();
    }
}
