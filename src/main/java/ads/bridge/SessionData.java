package ads.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a JSON payload string, a timestamp and an {@link Info} built from a
 * code and a label.
 */
public final class SessionData {

    /** Code and label passed to the enclosing constructor. */
    public static final class Info {
        public String label;
        public int code;

        public Info(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }

        public final int getCode() {
            return code;
        }
    }

    public String json;
    public long timestamp;
    public Info info;

    public SessionData(String json, int versionCode, String versionName, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        this.info = new Info(versionCode, versionName);
    }

    /**
     * Parses the cached payload. Returns an empty object when the underlying
     * string is null or empty.
     */
    public final JSONObject toJson() throws JSONException {
        return !TextUtils.isEmpty(json) ? new JSONObject(json) : new JSONObject();
    }

    public final Info getInfo() { return info; }

    public final String getJsonString() { return json; }

    public final long getTimestamp() { return timestamp; }
}
