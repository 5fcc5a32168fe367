/*
 * Declares a one-method callback interface that is handed a JSONObject.
 */
package ads.bridge;

import org.json.JSONObject;

public interface JsonCallback
{
    void handleJson(JSONObject jsonObject);
}
