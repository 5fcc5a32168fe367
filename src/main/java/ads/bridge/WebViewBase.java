/*
 * Tracks a set of WebViews for ad events. Each attached view gets a WebViewHolder plus a
 * JsListener that feeds its callbacks back into this object, and layout changes on tracked views
 * refresh them through a LayoutHelper. The first holder created stays primary and supplies
 * getWebView and the client wrapper sent with clicks. reset undoes every attachment. Static
 * helpers turn '?'-style parameter strings into JSONObject and build strings by indexing
 * decodeTable.
 */
package ads.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.WebViewClientWrapper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBase<T> extends AbstractAdListener implements View.OnLayoutChangeListener {

    public static int decodeOffset = 80;
    public static char[] decodeTable = {};
    public static boolean useLookupTable = true;
    public static boolean useReverseDecode = true;

    /**
     * Views are held as weak keys of the map, and containsKey here is how every other method
     * decides whether a view is tracked.
     */
    public Map<WebView, WebViewHolder> holdersByView = new WeakHashMap<WebView, WebViewHolder>();
    /**
     * One listener per attached view, kept so reset can detach them from the holders.
     */
    public List<WebViewCallback> listeners = new ArrayList<WebViewCallback>();
    public boolean loggingEnabled;
    public boolean enabled;
    public String trackingUrl;

    public LayoutHelper layoutHelper;
    public WebViewHolder webViewHolder;
    public boolean sendEvents;
    public List<String> prefixes;

    public final WebView getWebView() {
        if (this.webViewHolder != null) {
            return this.webViewHolder.getWebView();
        }
        return null;
    }

    @Override
    public final String keyOf(Object view) {
        // Every view gets the same key. It stays null until setTrackingUrl runs, because
        // initialize hands its URL only to the LayoutHelper.
        return this.trackingUrl;
    }

    public final void setTrackingUrl(String event) {
        this.trackingUrl = event;
    }

    public final void initialize(String trackingUrl, List<String> prefixes, boolean enabled, boolean loggingEnabled, boolean sendEvents) {
        this.enabled = enabled;
        this.loggingEnabled = loggingEnabled;
        // refreshView reads layoutHelper only when enabled is true, and only this method sets
        // enabled, so refreshes stay off until it runs.
        this.layoutHelper = new LayoutHelper(trackingUrl);
        this.sendEvents = sendEvents;
        this.prefixes = prefixes;
    }

    public final void attachViews(List<WebView> webViews) {
        if (webViews != null) {
            for (WebView webView : webViews) {
                this.attachView(webView);
            }
        }
    }

    public final void reset() {
        // For each tracked view the layout listener is removed, and every listener in the list is
        // removed from that view's holder, not only its own. After the loop the listener list, the
        // primary holder and the map are cleared, so getWebView and getClientWrapper return null
        // until a view is attached again.
        Iterator<WebView> entries = this.holdersByView.keySet().iterator();
        while (entries.hasNext()) {
            WebView wv = entries.next();
            wv.removeOnLayoutChangeListener(this);
            WebViewHolder holder = this.holdersByView.get(wv);
            Iterator<WebViewCallback> callbackIterator = this.listeners.iterator();
            while (callbackIterator.hasNext()) {
                WebViewCallback l = callbackIterator.next();
                holder.removeCallback(l);
            }
        }
        listeners.clear();
        this.webViewHolder = null;
        this.holdersByView.clear();
    }

    public abstract T buildTarget(WebView webView);

    public final void attachView(WebView webView) {
        // Null views and views already in the map are ignored, so attaching a view twice adds no
        // second holder or listener.
        if (webView != null && !this.holdersByView.containsKey(webView)) {
            WebViewHolder holder = WebViewHolder.create(webView, decodeString(127, null, null, "").intern(), this.loggingEnabled);
            // Later views never replace the primary holder, even after the first view is gone.
            if (this.webViewHolder == null) {
                this.webViewHolder = holder;
            }
            this.holdersByView.put(webView, holder);
            JsListener tracker = new JsListener(this);
            this.listeners.add(tracker);
            holder.addCallback(tracker);
            // One refresh runs at attach time, and the layout listener added next covers every
            // later change.
            this.refreshView(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    public final void refreshView(WebView view) {
        WebViewHolder holder = this.holdersByView.get(view);
        // The holder lookup must find the view, so callers must pass a tracked view. The refresh
        // runs only when enabled and the holder reports ready.
        if (this.enabled && holder.isReady()) {
            this.layoutHelper.refresh(view);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Layout callbacks from untracked views are skipped, and any throwable is reported
            // instead of escaping into the view's layout pass.
            if (v instanceof WebView && this.holdersByView.containsKey((WebView) v)) {
                refreshView((WebView) v);
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(127, null, null, "").intern(), decodeString(127, null, null, "").intern(), e, false);
        }
    }

    @Override
    public void onAdDisplayed(JSONObject extra, Object view, Object target) {
        reportAdDisplayed(extra, (WebView) view, (T) target);
    }

    @Override
    public void onAdDisplayedExtra(JSONObject extra, Object view, Object target) {
        WebView webView = (WebView) view;
        extra.remove(EventKeys.EXCLUDED_FIELD);
        super.onAdDisplayedExtra(extra, webView, (T) target);
    }

    public final void reportAdDisplayed(JSONObject extra, WebView view, T target) {
        if (view != null) {
            try {
                // The flag is true when the view has a window token. A null view skips the flag
                // but is still reported, and a failed put is ignored.
                boolean windowAttached = false;
                if (view.getWindowToken() != null) {
                    windowAttached = true;
                }
                extra.put(EventKeys.WINDOW_ATTACHED, windowAttached);
            } catch (JSONException e) {
                // ignore
            }
        }
        super.onAdDisplayed(extra, view, target);
    }

    public static JSONObject decodeJsonPayload(String jsonData) {
        try {
            // Input must start with the decoded marker. The first character is then dropped and
            // the rest is URL-decoded and parsed. A null input, a missing marker, an empty result
            // or any parse error all yield an empty JSONObject, so callers never get null.
            if (jsonData.startsWith(decodeString(127, null, null, "").intern())) {
                String payload = URLDecoder.decode(jsonData.substring(1), decodeString(127, null, null, "").intern());
                if (!TextUtils.isEmpty(payload)) {
                    return new JSONObject(payload);
                }
            }
        } catch (Exception e) {
            LogUtils.LogError(decodeString(127, null, null, "").intern(), decodeString(127, null, null, "").intern(), e);
        }

        return new JSONObject();
    }

    public static JSONObject parseParams(String params) {
        return WebViewBase.decodeJsonPayload(params);
    }

    public static boolean isSendEvents(WebViewBase self) {
        return self.sendEvents;
    }

    public static List<String> getPrefixes(WebViewBase self) {
        return self.prefixes;
    }

    public static WebViewClientWrapper getClientWrapper(WebViewBase self) {
        // Null until a view has been attached, or after reset.
        if (self.webViewHolder != null) {
            return self.webViewHolder.getClientWrapper();
        }
        return null;
    }

    public static void processView(WebViewBase self, WebView view) {
        self.refreshView(view);
    }

    // Decodes an obfuscated string by reading the shared table in reverse order,
    // taking the indices from the bytes, the int array or the chars.
    public static String decodeString(int offset, int[] codes, String chars, String bytes) {
        // The flags pick the mode in this order. useReverseDecode indexes by raw bytes plus
        // offset, a false useLookupTable indexes by codes minus offset, and otherwise chars minus
        // offset is used. Each mode reads its source back to front and subtracts decodeOffset from
        // each table char. Reverse mode with offset 2, raw {0, 1} and shift 80 gives table[3] - 80
        // then table[2] - 80.
        try {
            byte[] raw = bytes != null ? bytes.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            char[] table = decodeTable;
            int shift = decodeOffset;
            if (useReverseDecode) {
                int length = raw.length;
                char[] out = new char[length];
                for (int idx = 0; idx < length; idx++) {
                    out[idx] = (char) (table[raw[length - 1 - idx] + offset] - shift);
                }
                return new String(out);
            }
            if (!useLookupTable) {
                int length = codes.length;
                char[] out = new char[length];
                for (int idx = 0; idx < length; idx++) {
                    out[idx] = (char) (table[codes[length - 1 - idx] - offset] - shift);
                }
                return new String(out);
            }
            int length = charArray.length;
            char[] out = new char[length];
            for (int idx = 0; idx < length; idx++) {
                out[idx] = (char) (table[charArray[length - 1 - idx] - offset] - shift);
            }
            return new String(out);
        } catch (Throwable thrown) {
            // The throwable is passed on unchanged, checked ones included, so callers see its
            // original type.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }

}
