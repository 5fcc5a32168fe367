/*
 * Static shortcut that returns the given router's current JSON object unchanged.
 */
package ads.bridge;

import org.json.JSONObject;

public final class CurrentJsonHelper extends MethodResolver {
    public static JSONObject currentJsonOf(AdEventRouter adEventRouter) {
        return adEventRouter.getCurrentJson();
    }
}
