/*
 * Turns callbacks from one WebView holder into ad events on the owning WebViewBase. Resource
 * payloads are split at the first '?' into an event name and encoded parameters. The name is
 * matched against strings built by decryptChars and routed to a view refresh, a display report, a
 * click, a custom event or an error log. Page-flag callbacks become click events only when the
 * owner has sending enabled and the URL passes its prefix filter. Each event handed to the owner
 * carries the owner's buildTarget result for the view.
 */
package ads.bridge;

import android.webkit.WebView;

import com.soomla.traceback.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsListener implements WebViewCallback {
    public static char[] decodeTable = {};
    public static long decodeKey = 6532399945081300345L;
    public WebViewBase owner;

    public JsListener(WebViewBase parent) {
        this.owner = parent;
    }

    @Override
    public final void onResourceEvent(WebView view, String url, String payload) {
        // 63 is '?': the event name precedes it, the encoded parameters follow it
        int queryIndex = payload.indexOf(63);
        // A payload without '?' makes indexOf return -1, and substring(0, -1) then throws, so a
        // '?' is a precondition. For "a?b?c" the event is "a" and the params are "b?c", because
        // only the first '?' splits them.
        String event = payload.substring(0, queryIndex);
        String params = payload.substring(payload.indexOf(63) + 1);

        // Each branch returns once it has handled the event, so at most one handler runs per
        // payload, and a name that matches none is dropped silently.
        if (event.equals(decryptChars(0, '\0', 6).intern())) {
            WebViewBase.processView(this.owner, view);
            return;
        }

        if (event.equals(decryptChars(6, '\0', 6).intern())) {
            JSONObject extra = WebViewBase.parseParams(params);
            this.owner.reportAdDisplayed(extra, view, this.owner.buildTarget(view));
            return;
        }

        if (event.equals(decryptChars(12, '\0', 6).intern())) {
            JSONObject extra = WebViewBase.parseParams(params);
            this.owner.onAdClickedFromJs(extra, view, WebViewBase.getClientWrapper(this.owner), this.owner.buildTarget(view));
            return;
        }

        if (event.equals(decryptChars(18, '\ud1fc', 6).intern())) {
            JSONObject extra = WebViewBase.parseParams(params);
            extra.remove(EventKeys.EXCLUDED_FIELD);
            this.owner.onCustomEvent(extra, view, this.owner.buildTarget(view));
            return;
        }

        if (event.equals(decryptChars(24, '\u1d81', 6).intern())) {
            JSONObject extra = WebViewBase.parseParams(params);
            // The four fields are read with optString, so absent keys arrive as empty strings
            // instead of throwing.
            ErrorReporter.logMessage(
                extra.optString(decryptChars(30, '\u301d', 6).intern()),
                extra.optString(decryptChars(36, '\u69e2', 6).intern()),
                extra.optString(decryptChars(42, '\u1ac5', 6).intern()),
                extra.optString(decryptChars(48, '\u51bf', 6).intern()));
        }
    }

    // Decodes an obfuscated string from the table, the key and the mask.
    public static String decryptChars(int offset, char mask, int length) {
        // Each output char is the table char at offset + i, XORed with i * decodeKey (computed as
        // a long) and with mask, then cut to 16 bits by the cast. For i = 0 the key term is zero,
        // so the first char is table[offset] ^ mask.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Builds the click JSON from the URL, a fixed source tag, the view's original URL and, only
     * when set, the caller flag. A JSONException is logged and the click is still sent with
     * whatever fields were put before the failure.
     */
    public final void onClickEvent(WebView webView, String url, boolean callerNotOwner) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(EventKeys.CLICK_URL, url);
            extra.put(EventKeys.CLICK_SOURCE, decryptChars(54, '\u1ca3', 3).intern());
            extra.put(EventKeys.ORIGINAL_URL, webView.getOriginalUrl());

            if (callerNotOwner) {
                extra.put(EventKeys.CALLER_NOT_OWNER, true);
            }
        } catch (JSONException e) {
            LogUtils.LogError(
                decryptChars(57, '\u1431', 23).intern(),
                decryptChars(80, '\0', 27).intern() + e.getLocalizedMessage());
        }

        WebViewBase self = this.owner;
        self.onAdClicked(extra, webView, WebViewBase.getClientWrapper(self), self.buildTarget(webView));
    }

    @Override
    public final void onPageFlag(WebView view, String url, boolean callerNotOwner) {
        // A null or empty prefix list lets every URL through. Otherwise the first prefix the URL
        // starts with fires a single click and stops the loop. With prefixes ["ab"], "abc" fires
        // once and "xbc" fires nothing.
        if (WebViewBase.isSendEvents(this.owner)) {
            List<String> prefixes = WebViewBase.getPrefixes(this.owner);
            if (prefixes == null || prefixes.isEmpty()) {
                onClickEvent(view, url, callerNotOwner);
                return;
            }
            for (String pre : prefixes) {
                if (url.startsWith(pre)) {
                    onClickEvent(view, url, callerNotOwner);
                    return;
                }
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view) {
        // A page start triggers the same owner refresh as the first resource-event branch.
        WebViewBase.processView(this.owner, view);
    }

    @Override
    public final void onUrlLoaded(WebView view, String message) {
        try {
            // The message is nested twice, value and type inside, chrome-event key outside, and
            // this listener is passed as the callback. Any exception is reported, not thrown, so a
            // failing handler cannot break the WebView callback.
            JSONObject inner = new JSONObject();
            inner.put(EventKeys.EVENT_VALUE, message);
            inner.put(EventKeys.EVENT_TYPE, EventKeys.URL_LOADED);

            JSONObject statusParams = new JSONObject();
            statusParams.put(EventKeys.CHROME_EVENT, inner);

            this.owner.onWebChromeClientEvent(statusParams, view, this, this.owner.buildTarget(view));
        } catch (Exception e) {
            ErrorReporter.report(
                decryptChars(57, '\u1431', 23).intern(),
                decryptChars(107, '\ue9a6', 29).intern(), e, false);
        }
    }
}
