/*
 * Middle step of the startup callback chain. From the main thread it queues a ConnectorPostTask on
 * the agent's connector handler, so the callback waits behind connector work already queued there.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ConnectorHandlerTask extends SafeRunnable {
    public final ConnectorStartupTask startupTask;

    public ConnectorHandlerTask(ConnectorStartupTask connectorStartupTask) {
        this.startupTask = connectorStartupTask;
    }

    @Override
    public final void safeRun() {
        ConnectorManager.getAgent(this.startupTask.manager).getConnectorHandler().post(new ConnectorPostTask(this));
    }
}
