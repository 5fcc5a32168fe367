/*
 * Registered on the settings store as a ConnectivityListener. When execute runs, it unregisters
 * itself and resubmits the saved request through ValueCache.requestFromClient.
 */
package ads.bridge;

import com.soomla.traceback.OnValueReceivedListener;

public final class RetryOnConnect implements ConnectivityListener {
    public FetchTask outer;
    public String key;
    public String value;
    public OnValueReceivedListener listener;

    public RetryOnConnect(FetchTask fetchTask, String fullKey, String pageKey, OnValueReceivedListener listener) {
        outer = fetchTask;
        key = fullKey;
        value = pageKey;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // It unregisters before requesting again, so a retry that fails again registers a new
        // RetryOnConnect from FetchTask instead of reusing this one.
        ValueCache.getSettings(outer.connection.cache).getStore().removeListener(this);
        ValueCache.requestFromClient(outer.connection.cache, key, value, listener);
    }
}
