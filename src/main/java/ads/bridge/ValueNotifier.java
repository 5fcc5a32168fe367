/*
 * Carries one fetched value to its listener; FetchTask posts it through
 * BackgroundRunner.runOnMainThread.
 */
package ads.bridge;

import com.soomla.traceback.OnValueReceivedListener;
import com.soomla.traceback.SafeRunnable;

public final class ValueNotifier extends SafeRunnable {
    public OnValueReceivedListener listener;
    public String key;
    public String value;

    /**
     * The FetchTask argument is not kept; only the listener, key and body are stored.
     */
    public ValueNotifier(FetchTask fetchTask, OnValueReceivedListener listener, String key, String body) {
        this.listener = listener;
        this.key = key;
        this.value = body;
    }

    @Override
    public final void safeRun() {
        listener.onValueReceived(key, value);
    }
}
