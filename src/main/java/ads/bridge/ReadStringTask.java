/*
 * Runs on the AsyncStore worker thread: reads the string stored for key, wraps it in a
 * ReadStringResult and passes that to BackgroundRunner.postToMain to reach the listener.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ReadStringTask extends SafeRunnable{
    public AsyncStore store;
    public  String key;
    public final AsyncStore.StringListener listener;

    public ReadStringTask(AsyncStore store,String key,AsyncStore.StringListener listener){
        this.store = store;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        String val = store.readString(key);
        BackgroundRunner.postToMain(new ReadStringResult(this,val));
    }
}
