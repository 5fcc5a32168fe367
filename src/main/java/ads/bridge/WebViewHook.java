/*
 * Wraps the web clients of one WebView. attachClient and attachChromeClient read the view's
 * current client through WebViewHelper and replace it with a wrapper built from that client and
 * the one passed in. The view is held weakly, so both attach methods do nothing once it has been
 * collected, and getView may return null. Only the page-client path records its wrapper and a
 * success flag, read back through getClientWrapper and isAttached. decryptString supplies the log
 * messages used when installing a wrapper fails.
 */
package ads.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soomla.traceback.WebViewClientWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a WebView and installs wrapping WebViewClient and
 * WebChromeClient instances that delegate to the view's existing clients.
 */
public final class WebViewHook {
    /**
     * Weak, so this hook does not keep the WebView alive.
     */
    public WeakReference<WebView> viewRef;
    /**
     * Set by attachClient, and also held weakly, so the wrapper may be gone later.
     */
    public WeakReference<WebViewClientWrapper> clientRef;
    /**
     * True only after the latest attachClient installed its wrapper; a collected view or a failure
     * sets it back to false.
     */
    public boolean clientAttached;

    /**
     * These static values are XORed into every character decryptString produces, so changing any
     * of them changes all decoded text.
     */
    public static char mask = '\u2a90';
    public static long timestamp;
    public static int keyMask;
    /**
     * Shared counters kept in 0..127 and updated by most methods.
     */
    public static int stateIndex;
    public static int counter = 1;

    public WebViewHook(final WebView view) {
        this.viewRef = new WeakReference<WebView>(view);
    }

    public final void attachClient(final WebViewClient wrapper) {
        final int next = counter + 81;
        stateIndex = next % 128;
        final WebView wv = this.viewRef.get();
        if (next % 2 != 0) {
            int n1 = 28 / 0;
        }

        if (wv != null) {
            try {
                // The existing client is read before it is replaced, so the hooked client can pass
                // calls on to it.
                final WebViewClient existingClient = WebViewHelper.getWebViewClient(wv);
                final HookedWebViewClient hooked = new HookedWebViewClient(existingClient, wrapper);
                this.clientRef = new WeakReference<WebViewClientWrapper>(hooked);
                wv.setWebViewClient(hooked);
                // The flag is set only after the client is installed, so a throw from
                // setWebViewClient leaves clientAttached false.
                this.clientAttached = true;
                return;
            } catch (final Exception e) {
                ErrorReporter.logError(decryptString("", '\0', 1106910482, "", "").intern(),
                        decryptString("", '\u4438', 579778280, "", "").intern(), e, false);
            }
        }

        // Reached when the view is gone or installing the client threw.
        this.clientAttached = false;
        stateIndex = (counter + 119) % 128;
    }

    public final WebView getView() {
        stateIndex = (counter + 23) % 128;
        final WebView wv = this.viewRef.get();

        final int next = counter + 75;
        stateIndex = next % 128;
        if (next % 2 == 0)
            return wv;

        int n2 = 78 / 0;

        return wv;
    }

    public final WebViewClientWrapper getClientWrapper() {
        // Returns null when attachClient never stored a wrapper, and also when the stored wrapper
        // has been collected.
        if ((clientRef == null) == false) {
            counter = (stateIndex + 19) % 128;

            final WebViewClientWrapper wrapper = this.clientRef.get();
            counter = (stateIndex + 93) % 128;
            return wrapper;
        }
        return null;
    }

    public final void attachChromeClient(final WebChromeClient webChromeClient) {
        final int next = stateIndex + 21;
        counter = next % 128;
        final WebView wv = this.viewRef.get();
        if (next % 2 == 0) {
            int n1 = 95 / 0;
        }

        if (wv != null) {
            try {
                final WebChromeClient existingClient = WebViewHelper.getWebChromeClient(wv);
                final WebChromeClientDelegate delegate = new WebChromeClientDelegate(existingClient, webChromeClient);
                new WeakReference<WebChromeClientDelegate>(delegate);
                // The chrome delegate is installed without being kept in a field or recording a
                // flag, so nothing reads it back later.
                wv.setWebChromeClient(delegate);
                return;
            } catch (final Exception e) {
                ErrorReporter.logError(decryptString("", '\0', 1106910482, "", "").intern(),
                        decryptString("", '\uff10', -372514133, "", "").intern(), e, false);
            }
        }

        final int after = stateIndex + 121;
        counter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public final boolean isAttached() {
        counter = (stateIndex + 19) % 128;

        final boolean attached = this.clientAttached;
        final int next = stateIndex + 101;
        counter = next % 128;
        if (next % 2 == 0) {
            int n2 = 48 / 0;
            return attached;
        }

        return attached;
    }

    // Decodes the text with a key stream derived from the state and key characters.
    public static String decryptString(final String text, final char c, final int n, final String state, final String key) {
        stateIndex = (counter + 69) % 128;

        final char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = null;
        if (state != null) {
            final int next = counter + 35;
            stateIndex = next % 128;
            stateChars = state.toCharArray();
            if (next % 2 != 0) {
                throw null;
            }
        }
        char[] textChars = null;
        if (text != null) {
            stateIndex = (counter + 9) % 128;
            textChars = text.toCharArray();
        }

        // state, key and text must be non-null; state needs at least 4 chars and key at least 3,
        // since slots 0 to 3 and slot 2 are used.
        final char[] stateCopy = stateChars.clone();
        final char[] keyCopy = keyChars.clone();
        // The per-call char c goes into the first state slot and n into the third key slot, so the
        // same text decodes differently for different c and n.
        stateCopy[0] = (char) (c ^ stateCopy[0]);
        keyCopy[2] += (char) n;
        final int length = textChars.length;
        final char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            // CharMixer.mix updates the state copy before each position is used, so each character
            // is combined with a fresh value taken from slot (i + 3) % 4.
            CharMixer.mix(stateCopy, keyCopy, i);

            result[i] = (char) (int) (textChars[i] ^ stateCopy[(i + 3) % 4] ^ timestamp ^ keyMask ^ mask);
        }
        return new String(result);
    }

}
