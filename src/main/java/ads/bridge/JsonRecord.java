package ads.bridge;

import org.json.JSONObject;

/**
 * One entry of a remote config section.
 */
public final class JsonRecord {
    public final JSONObject json;

    public JsonRecord(JSONObject json) {
        this.json = json;
    }
}
