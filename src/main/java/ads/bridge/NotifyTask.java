/*
 * Runs on the thread BackgroundRunner.postToMain uses and passes the payload built by a
 * PayloadPostTask to that task's callback.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class NotifyTask extends SafeRunnable {
    public PayloadPostTask owner;
    public JSONObject payload;

    public NotifyTask(PayloadPostTask owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void safeRun() {
        owner.callback.onResult(payload);
    }
}
