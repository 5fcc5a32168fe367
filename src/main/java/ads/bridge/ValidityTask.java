/*
 * Runs on the AsyncStore worker thread: calls isValid with key and ttl in milliseconds, then wraps
 * the boolean in a ValidityResult and posts it through BackgroundRunner.postToMain to reach the
 * BoolListener.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ValidityTask extends SafeRunnable{
    public AsyncStore store;
    public String key;
    public long ttl;
    public final AsyncStore.BoolListener listener;

    public ValidityTask(AsyncStore store, String key, long ttlInMillis, AsyncStore.BoolListener listener){
        this.store = store;
        this.key = key;
        this.ttl = ttlInMillis;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        boolean valid = store.isValid(key, ttl) ;
        BackgroundRunner.postToMain(new ValidityResult(this,valid));
    }
}
