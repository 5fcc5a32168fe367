/*
 * Initializes one connector on the agent's connector handler after ConnectorLoadTask has found it
 * compatible, then moves its state to INITIALIZING. When the run throws, onThrowableCaught sets a
 * false flag in the connector's config JSON, sets INIT_ERROR, and logs the failure to both the
 * internal and the external log.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectorInitTask extends SafeRunnable {
    public static char[] decodeKeys = {};
    public static long decodeMask = -2533240217272838551L;
    public ConnectorLoadTask loadTask;

    public ConnectorInitTask(ConnectorLoadTask connectorLoadTask) {
        this.loadTask = connectorLoadTask;
    }

    @Override
    public final void safeRun() {
        this.loadTask.connector.initialize();
        // The phase is set only after initialize returns. If initialize throws, the phase stays
        // unchanged and only the error code changes.
        this.loadTask.state.setPhase(ConnectorState.ConnectorPhase.INITIALIZING);
        LogUtils.LogDebug(decodeText(0, 23, '\uc9e4').intern(), this.loadTask.connector.getConnectorDisplayName() + decodeText(23, 35, '\0').intern());
    }

    @Override
    public final void onThrowableCaught(Throwable throwable) {
        // Looks up the JSON that ConnectorLoadTask stored under the connector's name. A
        // JSONException from put is only logged, so the error code below is still set.
        try {
            ((JSONObject) ConnectorManager.getConnectorConfigs(this.loadTask.manager).get(this.loadTask.connector.getConnectorName())).put(decodeText(58, 4, '\0').intern(), false);
        } catch (JSONException e) {
            LogUtils.LogError(decodeText(0, 23, '\uc9e4').intern(), decodeText(62, 44, '\u69bc').intern(), e);
        }
        this.loadTask.state.setErrorCode(ConnectorState.ConnectorErrorCode.INIT_ERROR);
        ErrorReporter.logWithStack(decodeText(0, 23, '\uc9e4').intern(), new StringBuilder().append(decodeText(106, 19, '\uad34').intern()).append(this.loadTask.connector.getConnectorDisplayName()).append(decodeText(125, 10, '\u265f').intern()).toString(), throwable, true, true);
        LogUtils.ExtLogError(decodeText(0, 23, '\uc9e4').intern(), new StringBuilder().append(decodeText(135, 44, '\u6e08').intern()).append(this.loadTask.connector.getConnectorDisplayName()).append(decodeText(179, 11, '\0').intern()).toString());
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
