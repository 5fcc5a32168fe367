package ads.bridge;

import org.json.JSONObject;

/**
 * One named rule of a remote config section.
 */
public final class RemoteConfig2 {
    public final String name;
    public final JSONObject json;

    public RemoteConfig2(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
