/*
 * First link of the startup callback chain. Posted to a worker after the class-load tasks, it
 * hands a ConnectorHandlerTask to the main thread, which forwards to the connector handler and
 * then back to the main thread to run the callback.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ConnectorStartupTask extends SafeRunnable {
    public final ConnectorManager manager;
    public final Runnable runnable;

    public ConnectorStartupTask(ConnectorManager connectorManager, Runnable runnable) {
        this.manager = connectorManager;
        this.runnable = runnable;
    }

    @Override
    public final void safeRun() {
        BackgroundRunner.postToMain(new ConnectorHandlerTask(this));
    }
}
