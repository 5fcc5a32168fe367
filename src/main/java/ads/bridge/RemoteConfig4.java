package ads.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One named section of a connector's remote config: its tags, entries and rules.
 */
public final class RemoteConfig4 {
    private final String name;
    private final List<String> tags = new ArrayList<>();
    private final List<JsonRecord> entries = new ArrayList<>();
    private final Map<String, ConfigRule> rules = new HashMap<>();

    public RemoteConfig4(String tag, String name, JSONObject json) {
        this.name = name;
        if (json == null) {
            return;
        }
        JSONArray tagArray = json.optJSONArray("tags");
        for (int i = 0; tagArray != null && i < tagArray.length(); i++) {
            tags.add(tagArray.optString(i));
        }
        JSONArray entryArray = json.optJSONArray("entries");
        for (int i = 0; entryArray != null && i < entryArray.length(); i++) {
            JSONObject entry = entryArray.optJSONObject(i);
            if (entry != null) {
                entries.add(new JsonRecord(entry));
            }
        }
        JSONObject ruleObject = json.optJSONObject("rules");
        if (ruleObject != null) {
            Iterator<String> keys = ruleObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                rules.put(key, new ConfigRule(key, ruleObject.optJSONObject(key)));
            }
        }
    }

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<JsonRecord> getEntries() {
        return entries;
    }

    public Map<String, ConfigRule> getRules() {
        return rules;
    }

    /** The functions this section defines; none can be built without a script parser. */
    public Map<String, AdNetworkRequest> getVariants() {
        return Collections.emptyMap();
    }
}
