/*
 * Per-target state lives in three WeakHashMaps keyed by target, so a collected activity or view
 * drops its entries even without endSession, and every access is synchronized on the adapter.
 * startSessionWithExtras installs a ViewAttachListener on the target's view and runs it once
 * straight away. collectViews returns only the WebViews not yet recorded, and attachViews records
 * them so that later collectViews calls skip them. onViewAttached merges the session's extras into
 * the event data before passing it to the superclass.
 */
package ads.bridge;

import android.view.View;

import com.soomla.traceback.IAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Base of the trackers that look for ad WebViews under a target (an activity or a window's
 * root view). A session on a target watches the target's layout; WebViews that turn up are
 * attached once and reported to the tracker's listener.
 */
public abstract class AdapterBase extends AbstractAdListener {

    /** The settings a tracker reads from its remote config. */
    public static class BaseConfig {
        public String filterText;
        public List<String> filterList;
        public boolean recordEnabled;
        /**
         * Defaults to true, so a fresh config counts as enabled; isEnabled also treats a null
         * config as disabled.
         */
        public boolean active = true;
        public boolean scanChildren;
        public boolean filteringEnabled;
        public boolean matchAll;
        public boolean notifyEnabled;
        public boolean strict;
        public boolean verbose;

        public static boolean isEnabled(BaseConfig config) {
            return config != null && config.active;
        }

        public final void setFilterText(String filterText) {
            this.filterText = filterText;
        }

        public final void setFilterList(List<String> filterList) {
            this.filterList = filterList;
        }

        public final void setRecordEnabled(boolean recordEnabled) {
            this.recordEnabled = recordEnabled;
        }

        public final void setActive(boolean active) {
            this.active = active;
        }

        public final void setScanChildren(boolean scanChildren) {
            this.scanChildren = scanChildren;
        }

        public final void setFilteringEnabled(boolean filteringEnabled) {
            this.filteringEnabled = filteringEnabled;
        }

        public final void setMatchAll(boolean matchAll) {
            this.matchAll = matchAll;
        }

        public final void setNotifyEnabled(boolean notifyEnabled) {
            this.notifyEnabled = notifyEnabled;
        }

        public final void setStrict(boolean strict) {
            this.strict = strict;
        }

        public final void setVerbose(boolean verbose) {
            this.verbose = verbose;
        }
    }

    /**
     * applyConfig replaces it wholesale and never merges; it starts as the defaults, with only
     * active set to true.
     */
    private BaseConfig settings = new BaseConfig();
    private final Map<Object, List<Object>> attachedViews = new WeakHashMap<>();
    private final Map<Object, JSONObject> sessionExtras = new WeakHashMap<>();
    private final Map<Object, ViewAttachListener> sessionListeners = new WeakHashMap<>();

    /** The view to search under for the target. */
    public abstract View asView(Object target);

    /** Adds the WebViews found under the target to the list. */
    public abstract void injectIntoWebViews(Object target, List out);

    public abstract IAdListener getListener();

    public abstract WebViewBase createHandler();

    /** The key of a target in the tracking fields of events. */
    @Override
    public String keyOf(Object target) {
        // Uses the identity hash, so two distinct targets that are equal still get their own keys,
        // and a key stays stable for the object's lifetime; for example, a hash of 255 gives "ff".
        return target == null ? null : Integer.toHexString(System.identityHashCode(target));
    }

    public final void applyConfig(BaseConfig config) {
        this.settings = config;
    }

    public static BaseConfig getSettingsOf(AdapterBase adapter) {
        return adapter.settings;
    }

    public final void startSession(Object target, String tag) {
        // Uses a fresh empty JSONObject, so a session without extras still has an entry, and
        // merging it adds nothing.
        startSessionWithExtras(new JSONObject(), target, tag);
    }

    public final synchronized void startSessionWithExtras(JSONObject extras, Object target, String tag) {
        View root = asView(target);
        // A target with no view gets no session, and any earlier session on it stays in place.
        if (root == null) {
            return;
        }
        sessionExtras.put(target, extras);
        ViewAttachListener listener = new ViewAttachListener(this, target);
        // Restarting a session on the same target replaces its listener and removes the old one
        // from the current root, so that root never holds two listeners for the target.
        ViewAttachListener old = sessionListeners.put(target, listener);
        if (old != null) {
            root.removeOnLayoutChangeListener(old);
        }
        root.addOnLayoutChangeListener(listener);
        // Runs the listener at once with zero bounds, so WebViews already present are handled
        // without waiting for a layout change.
        listener.onLayoutChange(root, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public final synchronized void endSession(Object target) {
        View root = asView(target);
        ViewAttachListener listener = sessionListeners.remove(target);
        if (root != null) {
            if (listener != null) {
                root.removeOnLayoutChangeListener(listener);
            }
        }
        // Also clears the attached list, so a later session on the same target attaches its
        // WebViews again.
        attachedViews.remove(target);
        sessionExtras.remove(target);
    }

    /** Adds the target's WebViews that are not attached yet to the list. */
    public final synchronized void collectViews(Object target, List<Object> out) {
        List<Object> found = new ArrayList<>();
        injectIntoWebViews(target, found);
        // known is null before the first attachViews for this target, so every view found counts
        // as new. For example, found [w1, w2] with known [w1] adds only w2.
        List<Object> known = attachedViews.get(target);
        for (Object view : found) {
            if (known == null || !known.contains(view)) {
                out.add(view);
            }
        }
    }

    public final View findView(Object target) {
        return asView(target);
    }

    public static void attachViews(AdapterBase adapter, Object target, List<Object> views) {
        // Static, but it locks the adapter instance, the same monitor the synchronized instance
        // methods use.
        synchronized (adapter) {
            List<Object> known = adapter.attachedViews.get(target);
            if (known == null) {
                known = new ArrayList<>();
                adapter.attachedViews.put(target, known);
            }
            known.addAll(views);
        }
    }

    /** Reports an attached WebView, with the session's extra data, to the delegate. */
    @Override
    public void onViewAttached(JSONObject data, Object webView, Object target) {
        JSONObject extras;
        synchronized (this) {
            // Only the lookup holds the lock; the merge and the superclass call run without the
            // adapter lock.
            extras = sessionExtras.get(target);
        }
        // With no session (never started or already ended), data passes through unchanged.
        if (extras != null) {
            JsonHelper.mergeInto(data, extras);
        }
        super.onViewAttached(data, webView, target);
    }
}
