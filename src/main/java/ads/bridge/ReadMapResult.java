/*
 * Calls the listener of the ReadMapTask that produced it with the map that task read on the worker
 * thread.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import java.util.HashMap;

public final class ReadMapResult extends SafeRunnable{
    public ReadMapTask task;
    public HashMap map;

    public ReadMapResult(ReadMapTask task,HashMap map){
        this.task = task;
        this.map = map;
    }

    @Override
    public final void safeRun() {
        task.listener.onResult(map);
    }
}
