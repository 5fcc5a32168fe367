/*
 * Runnable that tells the watcher's listener the watched component has closed.
 */
package ads.bridge;

public final class BackgroundNotifier implements Runnable {
    public ForegroundWatcher watcher;

    public BackgroundNotifier(ForegroundWatcher watcher2) {
        watcher = watcher2;
    }

    public final void run() {
        watcher.listener.onClose();
    }
}
