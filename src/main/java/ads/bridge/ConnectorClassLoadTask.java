/*
 * Loads one connector on a worker thread. It first asks ConnectorManager.loadAdsFor whether
 * handler bindings have scheduled their own creation, and only if none were scheduled does it
 * build the named class by reflection and pass it to ConnectorManager.startConnector. Failures are
 * recorded as a ConnectorState error code in the manager's state map, so the status listener can
 * see why a connector did not start. A missing class counts as NOT_LISTED only when handlers exist
 * for the name. Any other throwable counts as LOAD_FAILED, and its root cause text is stored in
 * the manager's connector name map.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.IAgent;
import com.soomla.traceback.IConnector;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.List;

public final class ConnectorClassLoadTask extends SafeRunnable {
    /**
     * Shared key table that is cloned on each decodeText call, so any change the cipher makes to
     * its key array stays within that call.
     */
    public static int[] decodeKeys = {};
    public String connectorName;
    public ConnectorManager manager;
    public String className;
    public Context context;
    public List connectorList;

    public ConnectorClassLoadTask(ConnectorManager connectorManager, String className, Context context, List list, String connectorName) {
        this.manager = connectorManager;
        this.className = className;
        this.context = context;
        this.connectorList = list;
        this.connectorName = connectorName;
    }

    @Override
    public final void safeRun() {
        LogUtils.LogDebug(decodeText(new int[0], 23).intern(), new StringBuilder().append(decodeText(new int[0], 23).intern()).append(this.className).toString());
        try {
            // loadAdsFor returns true when at least one binding with a non-null type has scheduled
            // creation, and then the reflective path below is skipped.
            if (!ConnectorManager.loadAdsFor(this.manager, this.context, this.connectorList, this.connectorName, this.className)) {
                // The class needs a public constructor taking (Context, IAgent). A missing
                // constructor, or one that throws, ends in the Throwable branch and not the
                // ClassNotFoundException branch.
                IConnector connector = (IConnector) Class.forName(this.className).getConstructor(new Class[]{Context.class, IAgent.class}).newInstance(new Object[]{this.context, ConnectorManager.getAgent(this.manager)});
                ConnectorManager.startConnector(this.manager, connector, this.connectorName, this.connectorList, this.context, this.className);
            }
        } catch (ClassNotFoundException e) {
            // Without handler bindings for the name, a missing class is only logged and no state
            // entry is created.
            if (HandlerRegistry.hasHandlers(this.connectorName)) {
                setState(this.connectorName, ConnectorState.ConnectorErrorCode.NOT_LISTED);
            }
            LogUtils.LogDebug(decodeText(new int[0], 23).intern(), new StringBuilder().append(decodeText(new int[0], 16).intern()).append(this.className).append(decodeText(new int[0], 10).intern()).toString());
        } catch (Throwable throwable) {
            setState(this.connectorName, ConnectorState.ConnectorErrorCode.LOAD_FAILED);
            // The root cause text is stored under the connector name, which buildNamesJSON later
            // reports.
            ConnectorManager.getConnectorNames(this.manager).put(this.connectorName, ErrorReporter.getRootCause(throwable).toString());
            ErrorReporter.logWithStack(decodeText(new int[0], 23).intern(), new StringBuilder().append(decodeText(new int[0], 25).intern()).append(this.className).toString(), throwable, true, true);
        }
    }

    /**
     * Builds a fresh state bound to the manager's current status listener and replaces any earlier
     * entry for the same name.
     */
    public final void setState(String connectorName, ConnectorState.ConnectorErrorCode errorCode) {
        ConnectorState state = new ConnectorState(connectorName, ConnectorManager.getStatusListener(this.manager));
        state.setErrorCode(errorCode);
        ConnectorManager.getConnectorStates(this.manager).put(connectorName, state);
    }

    // Decodes packed character pairs block by block and keeps the first length characters.
    public static String decodeText(int[] data, int length) {
        char[] block = new char[4];
        // Each int holds two chars in its high and low 16 bits, so the output is twice the input
        // length. length may not exceed that, or the String constructor throws.
        char[] decoded = new char[(data.length << 1)];
        int[] keys = decodeKeys.clone();
        for (int index = 0; index < data.length; index += 2) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher2.cipherBlock(block, keys, false);
            // Int index i maps to char position 2i, so ints 2 and 3 fill chars 4 to 7.
            int position = index << 1;
            decoded[position] = block[0];
            decoded[position + 1] = block[1];
            decoded[position + 2] = block[2];
            decoded[position + 3] = block[3];
        }
        return new String(decoded, 0, length);
    }
}
