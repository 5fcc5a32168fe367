package ads.bridge;

import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Collects the events of the current session for upload. No upload address is known in this
 * copy (it is in the empty string tables), so the events stay here, the oldest dropped first.
 */
public final class SessionManager {
    private static final int MAX_EVENTS = 500;

    private final List<JSONObject> events = new ArrayList<>();

    public synchronized void sendEvent(String name, JSONObject data) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("data", data);
        } catch (Exception e) {
            LogUtils.LogError("SessionManager", "cannot record " + name, e);
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
        LogUtils.LogDebug("SessionManager", "event " + name, data);
    }
}
