/*
 * Runs on the AsyncStore worker thread: reads the map stored for key, wraps it in a ReadMapResult
 * and hands that to BackgroundRunner.postToMain, which runs it to call the listener.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.HashMap;

public final class ReadMapTask extends SafeRunnable {
    public AsyncStore store;
    public String key;
    public final AsyncStore.MapListener listener;

    public ReadMapTask(AsyncStore store, String key, AsyncStore.MapListener listener) {
        this.store = store;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        HashMap<String, String> val = store.readMap(key);
        BackgroundRunner.postToMain(new ReadMapResult(this, val));
    }
}
