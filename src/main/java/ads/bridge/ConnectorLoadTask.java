/*
 * Runs on the main thread for each connector passed to ConnectorManager.startConnector and decides
 * whether the connector goes on to initialization. It records the load name and a version JSON in
 * the manager's maps, then takes the first matching case in order. An SDK version equal to a fixed
 * string, or a name in the allowed list, makes the connector READY at once. An SDK version outside
 * the connector's range gives SDK_VERSION_ERROR. A compatible agent version posts a
 * ConnectorInitTask and adds the connector to the manager's list. Anything else gives
 * COMPATIBILITY_ERROR.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.IConnector;
import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

public final class ConnectorLoadTask extends SafeRunnable {
    public static char[] decodeKeys = {};
    public static long decodeMask = -2736110373201539521L;
    public String connectorName;
    public final IConnector connector;
    public final ConnectorManager manager;
    public List allowedNames;
    public final ConnectorState state;
    public String versionHint;

    public ConnectorLoadTask(ConnectorManager connectorManager, IConnector connector, String connectorName, ConnectorState connectorState, List allowedNames, Context context, String versionHint) {
        this.manager = connectorManager;
        this.connector = connector;
        this.connectorName = connectorName;
        this.state = connectorState;
        this.allowedNames = allowedNames;
        this.versionHint = versionHint;
    }

    @Override
    public final void safeRun() throws Exception {
        // The tag is decoded once and reused by each log call in this run.
        String tag = decodeText(10, 23, '\u2fad').intern();
        String connectorName = this.connector.getConnectorName();
        // Maps the connector's own name to the name it was loaded under. filterAliases uses this
        // mapping to reload connectors after a config change.
        ConnectorManager.getConnectorAliases(this.manager).put(connectorName, this.connectorName);
        JSONObject connectorJSON = ConnectorManager.connectorToJSON(this.connector);
        // temporary flag, removed once the checks below are done
        connectorJSON.put(decodeText(0, 2, '\0').intern(), true);
        // The JSON is stored before the checks, so config snapshots include this connector even
        // when it fails them.
        ConnectorManager.getConnectorConfigs(this.manager).put(this.connector.getConnectorName(), connectorJSON);
        String sdkVersion = this.connector.getSdkVersion();
        // A match on this fixed version string skips both the range check and the agent check.
        if (decodeText(2, 8, '\0').intern().equals(sdkVersion)) {
            LogUtils.LogDebug(tag, this.connector.getConnectorDisplayName() + decodeText(33, 22, '\u0a08').intern());
            this.state.setPhase(ConnectorState.ConnectorPhase.READY);
        } else if (this.allowedNames.contains(connectorName)) {
            LogUtils.LogDebug(tag, this.connector.getConnectorDisplayName() + decodeText(55, 39, '\0').intern());
            this.state.setPhase(ConnectorState.ConnectorPhase.READY);
            connectorJSON.put(decodeText(94, 3, '\u500e').intern(), true);
        } else if (!ConnectorManager.isSdkInRange(this.connector, sdkVersion)) {
            connectorJSON.put(decodeText(321, 3, '\u0b03').intern(), false);
            this.state.setErrorCode(ConnectorState.ConnectorErrorCode.SDK_VERSION_ERROR);
            decodeText(324, 5, '\0').intern();
            decodeText(329, 36, '\0').intern();
            decodeText(365, 40, '\0').intern();
            ConnectorManager.noop();
            ErrorReporter.logWithStack(tag, new StringBuilder().append(this.connectorName).append(decodeText(405, 13, '\0').intern()).append(this.connector.getSdkVersion()).append(decodeText(418, 28, '\0').intern()).append(this.connector.getConnectorDisplayName()).append(decodeText(186, 19, '\0').intern()).append(this.connector.getConnectorVersion()).toString(), null, true, true);
            LogUtils.ExtLogError(tag, new StringBuilder().append(decodeText(274, 16, '\uf7fc').intern()).append(this.connectorName).append(decodeText(290, 31, '\0').intern()).toString());
        } else if (ConnectorManager.isCompatibleAgent(this.connector)) {
            // Initialization runs on the agent's connector handler, not in this main-thread task.
            ConnectorManager.getAgent(this.manager).getConnectorHandler().post(new ConnectorInitTask(this));
            ConnectorManager.getConnectorList(this.manager).add(this.connector);
        } else {
            connectorJSON.put(decodeText(97, 3, '\ued13').intern(), false);
            this.state.setErrorCode(ConnectorState.ConnectorErrorCode.COMPATIBILITY_ERROR);
            decodeText(100, 12, '\ue23b').intern();
            decodeText(112, 74, '\ue58b').intern();
            ConnectorManager.noop();
            ErrorReporter.logWithStack(tag, new StringBuilder().append(this.connectorName).append(decodeText(186, 19, '\0').intern()).append(this.connector.getConnectorVersion()).append(decodeText(205, 34, '\ufa7a').intern()).append(this.connector.getMinAgentVersion()).append(decodeText(239, 29, '\0').intern()).append(decodeText(268, 5, '\0').intern()).append(decodeText(273, 1, '\0').intern()).toString(), null, true, true);
            LogUtils.ExtLogError(tag, new StringBuilder().append(decodeText(274, 16, '\uf7fc').intern()).append(this.connectorName).append(decodeText(290, 31, '\0').intern()).toString());
        }
        // Removes the temporary flag before later snapshots. If an exception escapes earlier, this
        // line is skipped and the flag stays in the stored JSON.
        connectorJSON.remove(decodeText(0, 2, '\0').intern());
    }

    @Override
    public final void onThrowableCaught(Throwable throwable) {
        this.state.setErrorCode(ConnectorState.ConnectorErrorCode.SETUP_FAILED);
        ErrorReporter.logWithStack(decodeText(10, 23, '\u2fad').intern(), new StringBuilder().append(decodeText(446, 29, '\0').intern()).append(this.versionHint).toString(), throwable, true, true);
    }

    // Decodes a string from the key table at the given offset.
    public static String decodeText(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (key ^ ((index * decodeMask) ^ decodeKeys[offset + index]));
        }
        return new String(chars);
    }
}
