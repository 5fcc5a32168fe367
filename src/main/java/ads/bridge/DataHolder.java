/*
 * Stores a JSON object and a listener: the data accessors synchronize on the instance, while the
 * listener accessors do not, so only reads and writes of data are serialized.
 */
package ads.bridge;

import org.json.JSONObject;

/**
 * Holds a JSON document and a {@link RemoteConfig3} listener.
 */
public class DataHolder {

    public JSONObject data;
    public RemoteConfig3 listener;

    public synchronized void setData(JSONObject data) {
        this.data = data;
    }

    public final synchronized JSONObject getData() {
        return data;
    }

    public final void setListener(RemoteConfig3 listener) { this.listener = listener; }

    public final RemoteConfig3 getListener() { return listener; }
}
