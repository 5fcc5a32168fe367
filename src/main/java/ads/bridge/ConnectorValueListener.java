/*
 * Receives the value the agent reports for a handler binding's type. It passes that value, with a
 * fixed label, to ConnectorManager.createConnector, which posts a ConnectorCreateTask. This is the
 * callback path, and DelayedLoadTask is the timed path for the same binding.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.OnValueReceivedListener;

import java.util.List;

public final class ConnectorValueListener implements OnValueReceivedListener {
    public static int seedValue = 106;
    public ConnectorManager manager;
    public Context context;
    public List connectorList;
    public String connectorName;
    public String versionName;
    public AgentBinding entry;

    public ConnectorValueListener(ConnectorManager connectorManager, Context context, List list, String connectorName, String versionName, AgentBinding entry) {
        this.manager = connectorManager;
        this.context = context;
        this.connectorList = list;
        this.connectorName = connectorName;
        this.versionName = versionName;
        this.entry = entry;
    }

    @Override
    public final void onValueReceived(String name, String value) {
        // value becomes the created connector's config section name, and a null or empty value
        // leads to no connector.
        ConnectorManager.createConnector(this.manager, this.context, this.connectorList, this.connectorName, this.versionName, this.entry, value, decodeText("", 6, 1, 214, true).intern());
    }

    // Shifts each character, then rotates and optionally reverses the result.
    public static String decodeText(String text, int length, int rotation, int offset, boolean reverse) {
        Object source = text != null ? text.toCharArray() : text;
        char[] chars = (char[]) source;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char is shifted by offset - seedValue, with wraparound at 16 bits. For example,
            // offset 214 and seedValue 106 raise every char by 108.
            decoded[index] = (char) (chars[index] + offset);
            decoded[index] -= seedValue;
        }
        // Left-rotates by rotation. For example, length 6 and rotation 1 turn abcdef into bcdefa.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        // With reverse set, bcdefa becomes afedcb.
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = decoded[length - index - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }
}
