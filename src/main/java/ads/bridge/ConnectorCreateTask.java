/*
 * Creates an ad network connector for a handler binding once a configuration value is known, then
 * starts it through ConnectorManager.startConnector. It runs on a worker and is posted by
 * ConnectorManager.createConnector from two sources: the value listener and the delayed fallback
 * task. The manager's entries list lets a later arrival skip a binding that has already been
 * handled.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.soomla.traceback.SafeRunnable;
import com.soomla.traceback.SoomlaConnector;

import java.util.List;

public final class ConnectorCreateTask extends SafeRunnable {
    public static long decodeMask = 3527165200415254178L;
    public ConnectorManager manager;
    public String connectorName;
    public AgentBinding entry;
    public String alias;
    public String version;
    public Context context;
    public List connectorList;
    public String displayName;

    /**
     * The fields mirror createConnector's arguments in shuffled order. The received value arrives
     * as connectorName, and the connector's load name arrives as alias.
     */
    public ConnectorCreateTask(ConnectorManager connectorManager, String connectorName, AgentBinding entry, String alias, String version, Context context, List list, String displayName) {
        this.manager = connectorManager;
        this.connectorName = connectorName;
        this.entry = entry;
        this.alias = alias;
        this.version = version;
        this.context = context;
        this.connectorList = list;
        this.displayName = displayName;
    }

    @Override
    public final void safeRun() {
        // Nothing is created when the received value is null or empty.
        if (!TextUtils.isEmpty(this.connectorName)) {
            // Bindings already recorded in the manager's entries are skipped, so the listener path
            // and the delayed path do not both start a connector for one binding in sequence.
            if (!ConnectorManager.getEntries(this.manager).contains(this.entry)) {
                Logger.logInfo(decodeText("").intern(), new StringBuilder().append(decodeText("").intern()).append(this.alias).append(decodeText("").intern()).append(this.version).append(decodeText("").intern()).toString());
                // The value names a section of the manager's settings that configures this
                // connector. The binding's result is built against the same agent.
                SoomlaConnector adNetworkConnector = new AdNetworkConnector(this.context, new ConfigSection(this.connectorName, ConnectorManager.getSettings(this.manager)), ConnectorManager.getAgent(this.manager), ConnectorManager.getStore(this.manager), this.entry.createResult(ConnectorManager.getAgent(this.manager)));
                adNetworkConnector.setAdsCustomData(ConnectorManager.getAdsCustomData(this.manager));
                ConnectorManager.startConnector(this.manager, adNetworkConnector, this.alias, this.connectorList, this.context, this.displayName);
                // The binding is recorded only after startConnector has queued the load task.
                ConnectorManager.getEntries(this.manager).add(this.entry);
            }
        }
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
        // Char i is XORed with i times the first char and with decodeMask. For example, position 2
        // uses 2 * key, and the output is one char shorter than the input.
        for (int index = 1; index < chars.length; index++) {
            decoded[index - 1] = (char) (chars[index] ^ index * key ^ decodeMask);
        }
        return new String(decoded);
    }
}
