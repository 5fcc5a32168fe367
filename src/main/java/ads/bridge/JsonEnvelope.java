package ads.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event kept for sending: its data, whether it was stored before, and the id of the request
 * it belongs to.
 */
public final class JsonEnvelope {
    private static final String KEY_DATA = "data";
    private static final String KEY_STORED = "stored";
    private static final String KEY_REQUEST_ID = "requestId";

    private final JSONObject data;
    private final boolean stored;
    private final String requestId;

    public JsonEnvelope(JSONObject data, boolean stored, String requestId) {
        this.data = data;
        this.stored = stored;
        this.requestId = requestId;
    }

    /** Reads an envelope written by {@link #toJson()}. */
    public JsonEnvelope(JSONObject json) {
        this(json.optJSONObject(KEY_DATA), json.optBoolean(KEY_STORED), json.optString(KEY_REQUEST_ID, null));
    }

    public String getRequestId() {
        return requestId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_DATA, data);
        json.put(KEY_STORED, stored);
        json.put(KEY_REQUEST_ID, requestId);
        return json;
    }
}
