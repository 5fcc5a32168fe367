/*
 * Sends events to the session manager after every registered expander has had the chance to add
 * fields. Expanders are kept in a list guarded by this object's lock. Each dispatch works on a
 * snapshot of that list, so an expander can be added while an event is being sent. Error reports
 * are built as JSON and go through the same path under one fixed event name.
 */
package ads.bridge;

import com.soomla.traceback.ConnectorEventExpander;
import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands events to the session manager after the registered expanders have added their data;
 * error reports are sent the same way.
 */
public class EventDispatcher {
    private static final String EVENT_ERROR = "error";

    private final SessionManager sessionManager;
    /**
     * Expanders run in the order they were added.
     */
    private final List<ConnectorEventExpander> expanders = new ArrayList<>();

    public EventDispatcher(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final synchronized void addEventExpander(ConnectorEventExpander expander) {
        expanders.add(expander);
    }

    public final void dispatchEvent(String event, JSONObject data) {
        List<ConnectorEventExpander> current;
        synchronized (this) {
            // The snapshot is taken under the lock, but the expanders run outside it, so a slow
            // expander does not block addEventExpander.
            current = new ArrayList<>(expanders);
        }
        for (ConnectorEventExpander expander : current) {
            JSONObject extra = expander.getDataToExpand(event, data);
            // An expander that returns null adds nothing.
            if (extra == null) {
                continue;
            }
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Extra fields overwrite existing ones with the same key in the caller's data
                    // object, so when two expanders give the same key, the later one wins.
                    data.put(key, extra.opt(key));
                } catch (JSONException e) {
                    // A failed put skips only that one key; the other keys and the dispatch itself
                    // go on.
                    LogUtils.LogError("EventDispatcher", "cannot add " + key, e);
                }
            }
        }
        // With no session manager, the event is expanded and then dropped without an error.
        if (sessionManager != null) {
            sessionManager.sendEvent(event, data);
        }
    }

    /** Sends an error report. */
    public final void track(String tag, String message, String level, String detail) {
        JSONObject data = new JSONObject();
        try {
            data.put("tag", tag);
            data.put("message", message);
            data.put("level", level);
            data.put("detail", detail);
        } catch (JSONException e) {
            // If any field cannot be added, the whole report is dropped rather than sent partly
            // built.
            return;
        }
        dispatchEvent(EVENT_ERROR, data);
    }

    /** Sends an error report with its stack trace and extra data. */
    public final void trackSampled(String category, String message, String location, String stackTrace, JSONObject extra, boolean fatal) {
        // Uses different field names from track, so a receiver can tell the two report shapes
        // apart by their keys.
        JSONObject data = new JSONObject();
        try {
            data.put("category", category);
            data.put("message", message);
            data.put("location", location);
            data.put("stack", stackTrace);
            data.put("extra", extra);
            data.put("fatal", fatal);
        } catch (JSONException e) {
            return;
        }
        dispatchEvent(EVENT_ERROR, data);
    }
}
