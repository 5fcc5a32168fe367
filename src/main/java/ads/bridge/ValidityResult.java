/*
 * Calls the BoolListener of the ValidityTask that produced it with the validity result computed on
 * the worker thread.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

public final class ValidityResult extends SafeRunnable{

    public ValidityTask task;
    public boolean valid;

    public ValidityResult(ValidityTask task, boolean valid){
        this.task = task;
        this.valid = valid;
    }

    @Override
    public final void safeRun() {
        task.listener.onResult(valid);
    }
}
