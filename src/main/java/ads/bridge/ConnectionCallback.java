/*
 * Receives the boolean result of an AsyncStore check. When that result is true and ConfigManager
 * allows sending, it starts a FetchTask with the URL, store key and listener it was built with.
 */
package ads.bridge;

import com.soomla.traceback.OnValueReceivedListener;

public final class ConnectionCallback implements AsyncStore.BoolListener {
    public final ValueCache cache;

    public String fullKey;
    public String pageKey;
    public OnValueReceivedListener listener;

    public ConnectionCallback(ValueCache cache, String fullKey, String pageKey, OnValueReceivedListener listener) {
        this.cache = cache;
        this.fullKey = fullKey;
        this.pageKey = pageKey;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success) {
        // If either condition fails, the request is dropped and the listener is never called.
        if (!ConfigManager.getInstance().isSendEnabled() || !success) return;
        StringUtils2.executeAsyncTask(new FetchTask(this), fullKey, pageKey, listener);
    }
}
