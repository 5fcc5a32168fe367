/*
 * Runs on the connector handler after LocalEventForwarder.onEvent and replays the call on the
 * wrapped LocalEvent with the same JSON object and the same varargs array it received.
 */
package ads.bridge;

import com.soomla.traceback.SafeRunnable;

import org.json.JSONObject;

public final class LocalEventRunnable extends SafeRunnable {
    public LocalEventForwarder forwarder;
    public JSONObject object;
    public Object[] args;

    public LocalEventRunnable(LocalEventForwarder forwarder, JSONObject jsonObject, Object[] objects) {
        this.forwarder = forwarder;
        this.object = jsonObject;
        this.args = objects;
    }

    @Override
    public final void safeRun() {
        forwarder.event.onEvent(object, args);
    }
}
