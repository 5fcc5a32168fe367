/*
 * Runnable that tells the watcher's listener the watched component has opened.
 */
package ads.bridge;

public final class ForegroundNotifier implements Runnable {
    public ForegroundWatcher watcher;

    public ForegroundNotifier(ForegroundWatcher watcher2) {
        watcher = watcher2;
    }

    public final void run() {
        watcher.listener.onOpen();
    }
}
