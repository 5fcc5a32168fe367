/*
 * Calls the listener of the ReadStringTask that produced it with the string that task read on the
 * worker thread.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ReadStringResult extends SafeRunnable{
    public ReadStringTask task;
    public String value;

    public ReadStringResult(ReadStringTask task,String value){
        this.task = task;
        this.value = value;
    }
    @Override
    public final void safeRun() {
        task.listener.onResult(value);
    }
}
