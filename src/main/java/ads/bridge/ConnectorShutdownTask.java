/*
 * Shuts one connector down when run. ConnectorManager.removeConnectors posts it to the agent's
 * connector handler after taking the connector out of its list.
 */
package ads.bridge;

import com.soomla.traceback.IConnector;
import com.soomla.traceback.SafeRunnable;

public final class ConnectorShutdownTask extends SafeRunnable {
    public IConnector connector;

    public ConnectorShutdownTask(ConnectorManager connectorManager, IConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void safeRun() {
        this.connector.shutdown();
    }
}
