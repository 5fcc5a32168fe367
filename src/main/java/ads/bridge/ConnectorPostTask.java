/*
 * Last link of the startup chain. It runs on the connector handler and posts the caller's callback
 * back to the main thread.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ConnectorPostTask extends SafeRunnable {
    public ConnectorHandlerTask handlerTask;

    public ConnectorPostTask(ConnectorHandlerTask connectorHandlerTask) {
        this.handlerTask = connectorHandlerTask;
    }

    @Override
    public final void safeRun() {
        BackgroundRunner.postToMain(this.handlerTask.startupTask.runnable);
    }
}
