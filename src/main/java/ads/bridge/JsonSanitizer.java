package ads.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A separate copy of a JSON object, safe to change and to store.
 */
public final class JsonSanitizer {
    private JsonSanitizer() {
    }

    public static JSONObject sanitize(JSONObject json) {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
