/*
 * Hooks into the agent's ad event sender. For one fixed event name it supplies the manager's
 * per-connector config snapshot from buildConfigJSON as extra data. For every other event it
 * returns null.
 */
package ads.bridge;

import com.soomla.traceback.ConnectorEventExpander;

import org.json.JSONObject;

public final class ConnectorDataExpander implements ConnectorEventExpander {
    public static long decodeMask = 7995281010297747897L;
    public ConnectorManager manager;

    public ConnectorDataExpander(ConnectorManager connectorManager) {
        this.manager = connectorManager;
    }

    @Override
    public final JSONObject getDataToExpand(String eventName, JSONObject data) {
        if (eventName.equals(decodeText("").intern())) {
            return this.manager.buildConfigJSON();
        }
        return null;
    }

    // Decodes a string whose first character is the key.
    public static String decodeText(String text) {
        Object source = text;
        if (text != null) {
            source = text.toCharArray();
        }
        char[] chars = (char[]) source;
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
            decoded[index - 1] = (char) (chars[index] ^ index * key ^ decodeMask);
        }
        return new String(decoded);
    }
}
