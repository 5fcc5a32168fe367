/*
 * Runs on the thread BackgroundRunner.postToMain uses and hands the payload built by an
 * ArrayPostTask to that task's callback.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class DispatchTask extends SafeRunnable {
    public JSONObject payload;
    public ArrayPostTask owner;

    public DispatchTask(ArrayPostTask owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void safeRun() {
        owner.callback.onResult(payload);
    }
}
