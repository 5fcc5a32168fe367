/*
 * Timed path scheduled 2000 ms after the agent lookup in ConnectorManager.loadAdsFor. It calls
 * createConnector with the value the lookup returned at once, so creation can go ahead without the
 * listener's callback. ConnectorCreateTask skips the binding if the listener path has already
 * recorded it in the manager's entries.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.SafeRunnable;

import java.util.List;

public final class DelayedLoadTask extends SafeRunnable {
    public static char decodeKeyA = '\ua626';
    public static char decodeKeyB = '\u9fc7';
    public static char decodeKeyC = '\u4fff';
    public static char decodeKeyD = '\u633f';
    public String connectorName;
    public Context context;
    public List connectorList;
    public ConnectorManager manager;
    public String alias;
    /**
     * The value the agent returned at once. If it is null or empty, ConnectorCreateTask creates
     * nothing.
     */
    public String sdkTag;
    public AgentBinding entry;

    public DelayedLoadTask(ConnectorManager connectorManager, Context context, List list, String connectorName, String alias, AgentBinding entry, String sdkTag) {
        this.manager = connectorManager;
        this.context = context;
        this.connectorList = list;
        this.connectorName = connectorName;
        this.alias = alias;
        this.entry = entry;
        this.sdkTag = sdkTag;
    }

    @Override
    public final void safeRun() {
        ConnectorManager.createConnector(this.manager, this.context, this.connectorList, this.connectorName, this.alias, this.entry, this.sdkTag, decodeText("").intern());
    }

    // Decodes a string two characters at a time; the first decoded character holds the length.
    public static String decodeText(String text) {
        Object source = text != null ? text.toCharArray() : text;
        char[] chars = (char[]) source;
        char[] decoded = new char[chars.length];
        char[] block = new char[2];
        // Two chars form one block, so chars 4 and 5 make the third block.
        for (int index = 0; index < chars.length; index += 2) {
            block[0] = chars[index];
            int next = index + 1;
            block[1] = chars[next];
            XteaDecipher.decipherBlock(block, decodeKeyA, decodeKeyB, decodeKeyC, decodeKeyD);
            decoded[index] = block[0];
            decoded[next] = block[1];
        }
        // The first decoded char gives the result length, counted from position 1. For example, a
        // first char of 5 yields decoded chars 1 to 5.
        return new String(decoded, 1, decoded[0]);
    }
}
