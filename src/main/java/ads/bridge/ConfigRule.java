/*
 * Pairs a rule's name with its JSON body; the JSONObject is held by reference, so changes made to
 * it elsewhere are visible here.
 */
package ads.bridge;

import org.json.JSONObject;

/**
 * One named rule of a remote config section.
 */
public final class ConfigRule {
    public final String name;
    public final JSONObject json;

    public ConfigRule(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
