/*
 * Tracks views of a class named in JSON as they enter and leave the view hierarchy. configure
 * parses the JSON into a WatcherConfig, resolves the target class, and only then registers with
 * ViewHierarchyMonitor. When a view is added, its subtree is searched for the target class. If
 * none is found yet, a descendant whose class name starts with the configured prefix gets a layout
 * listener, and the search is retried after layout. Tracked views sit in a weak map, and WebViews
 * are collected through ViewFinder using the configured tag.
 */
package ads.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soomla.traceback.IAdListener;
import com.soomla.traceback.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewWatcher extends AdapterBase implements View.OnLayoutChangeListener, ViewVisibilityListener {
    // Character table read by decryptString.
    public static char[] stringTable = {};
    /**
     * Weak keys let views be garbage-collected once nothing else holds them. Only the presence of
     * a key matters; the value is always true.
     */
    public WeakHashMap<View, Boolean> trackedViews = new WeakHashMap<>();
    public Class targetClass;
    public WatcherConfig config = new WatcherConfig();

    public ViewWatcher(JSONObject json) {
        configure(json);
    }

    /**
     * A new config is applied and stored even when the class lookup then fails. In that case the
     * method logs and returns before registering the listener, so no view callbacks arrive.
     */
    public final void configure(JSONObject json) {
        WatcherConfig parsed = new WatcherConfig(json);
        applyConfig(parsed);
        config = parsed;
        try {
            targetClass = Class.forName(WatcherConfig.getClassName(parsed));
        } catch (ClassNotFoundException e) {
            LogUtils.LogDebug(decryptString("", new int[]{}, false).intern(), decryptString("", new int[]{}, false).intern() + WatcherConfig.getClassName(parsed) + decryptString("", new int[]{}, true).intern() + e.getLocalizedMessage());
            return;
        }
        ViewHierarchyMonitor.getInstance().addListener(this);
    }

    @Override
    public final View asView(Object o) {
        // Throws ClassCastException for any object that is not a View.
        return (View) o;
    }

    /**
     * Repeated calls for the same view do nothing after the first.
     */
    public final void track(View v) {
        if (!trackedViews.containsKey(v)) {
            trackedViews.put(v, true);
            findChildByClassName(v, Integer.toHexString(v.hashCode()));
        }
    }

    @Override
    public final void onViewRemoved(View target) {
        View v;
        // Acts only when the removed subtree holds a target-class view that was tracked. That
        // entry is dropped, and the removed view itself is tracked in its place.
        if ((v = findChildOfClass(target, targetClass)) != null && trackedViews.remove(v) != null) {
            track(target);
        }
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Retries the search after layout, for views whose target child was missing when they
            // were added. The listener removes itself after its first success, so later layouts
            // are ignored. Any failure goes to ErrorReporter instead of propagating.
            View namedChild = findChildOfClass(v, targetClass);
            if (namedChild != null) {
                track(namedChild);
                v.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decryptString("", new int[]{}, false).intern(), e, false);
        }
    }

    @Override
    public final WebViewBase createHandler() {
        return new RootViewFinder();
    }

    @Override
    public final IAdListener<WebView, View> getListener() {
        return this;
    }

    @Override
    public final void onViewAdded(View v) {
        View match = findChildOfClass(v, targetClass);
        if (match != null) {
            track(match);
        } else if (!TextUtils.isEmpty(WatcherConfig.getNamePrefix(config))) {
            View namedChild = findChildByClassName(v, WatcherConfig.getNamePrefix(config));
            if (namedChild != null) {
                // Adds this watcher as a layout listener; onLayoutChange then finishes the search.
                namedChild.addOnLayoutChangeListener(this);
            }
        }
    }

    /**
     * Searches depth-first, testing each child before its own children, and returns the first
     * match in that order. The start view itself is never tested. A non-ViewGroup start, or no
     * match, gives null.
     */
    public final View findChildOfClass(View start, Class target) {
        if (start instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) start;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (target.isAssignableFrom(child.getClass())) {
                    return child;
                }
                View nested = findChildOfClass(child, target);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    /**
     * Same traversal as findChildOfClass, but matches on the prefix of the fully qualified class
     * name.
     */
    public final View findChildByClassName(View start, String nameFragment) {
        if (start instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) start;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getClass().getName().startsWith(nameFragment)) {
                    return child;
                }
                View nested = findChildByClassName(child, nameFragment);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    @Override
    public final void injectIntoWebViews(Object v, List out) {
        // Hands the WebView class and the configured tag to ViewFinder, which adds the matches to
        // out.
        ViewFinder.collectMatches((View) v, WebView.class, WatcherConfig.getTag(config), true, false, null, out);
    }

    // Decodes a string from stringTable: params hold offset, length, shift and rotation.
    public static String decryptString(String data, int[] params, boolean reverse) {
        try {
            // When flags are present, each byte selects whether the matching char gets an extra 1
            // in the step below; without flags the table chars are used as they are.
            byte[] flags = (byte[]) (data != null ? data.getBytes("") : data);
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = stringTable;
            char[] source = new char[length];
            System.arraycopy(table, offset, source, 0, length);
            char[] decoded;
            if (flags != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        // Each char is the source doubled, plus its flag, minus the char decoded
                        // just before it. For example, source 10 with flag 1 after a previous 5
                        // gives 20 + 1 - 5 = 16.
                        decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            } else {
                decoded = source;
            }
            // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
            // becomes "cdeab": copy[0..2] lands at index 3, and copy[2..5] at index 0.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            // The shift is applied last, after any reversing, by subtracting it from every char.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Erasure lets sneakyThrow rethrow checked exceptions, such as the one getBytes
            // declares, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class WatcherConfig extends BaseConfig {
        // Character table and mask read by decodeKey.
        public static char[] keyTable = {};
        public static long keyMask = 6349030132483078726L;
        public String className;
        public String namePrefix;
        public String tag;

        public WatcherConfig() {
            super();
        }

        public static String getTag(WatcherConfig cfg) {
            return cfg.tag;
        }

        public static String getClassName(WatcherConfig cfg) {
            return cfg.className;
        }

        public static String getNamePrefix(WatcherConfig cfg) {
            return cfg.namePrefix;
        }

        /**
         * Options missing from the JSON become empty strings or false, except the active flag,
         * which defaults to true. Record and notify are always switched off.
         */
        public WatcherConfig(JSONObject json) {
            super();
            this.tag = json.optString(decodeKey(0, '\u4290', 22).intern());
            this.className = json.optString(decodeKey(22, '\0', 13).intern());
            this.namePrefix = json.optString(decodeKey(35, '\u7055', 16).intern());
            setFilterText(json.optString(decodeKey(51, '\0', 10).intern()));
            setRecordEnabled(false);
            // Filtering is switched on if the filter text is non-empty or if either of two boolean
            // options is set; the first of those booleans also drives setMatchAll.
            setFilteringEnabled(!TextUtils.isEmpty(json.optString(decodeKey(51, '\0', 10).intern())) || json.optBoolean(decodeKey(61, '\0', 16).intern()) || json.optBoolean(decodeKey(77, '\udb59', 18).intern()));
            setMatchAll(json.optBoolean(decodeKey(61, '\0', 16).intern()));
            // An empty option leaves the filter list null; otherwise the value is split on a
            // one-char decoded separator.
            setFilterList(TextUtils.isEmpty(json.optString(decodeKey(95, '\ue9e9', 9).intern())) ? null : Arrays.asList(json.optString(decodeKey(95, '\ue9e9', 9).intern()).split(decodeKey(104, '\uf8ce', 1).intern())));
            setActive(json.optBoolean(decodeKey(105, '\0', 13).intern(), true));
            setNotifyEnabled(false);
            setScanChildren(json.optBoolean(decodeKey(118, '\0', 27).intern()));
            setStrict(json.optBoolean(decodeKey(145, '\0', 17).intern()));
            setVerbose(json.optBoolean(decodeKey(162, '\ucb93', 9).intern()));
        }

        /**
         * Each char is the table entry XORed with i times keyMask and with key. The result is cast
         * down to char, so only the low 16 bits are kept, and the value can differ at every
         * position.
         */
        public static String decodeKey(int offset, char key, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (keyTable[offset + i] ^ i * keyMask ^ key);
            }
            return new String(chars);
        }
    }
}
