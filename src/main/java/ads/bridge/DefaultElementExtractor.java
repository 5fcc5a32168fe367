/*
 * Array element extractor that returns each entry as stored via opt, or null when the index is out
 * of range.
 */
package ads.bridge;

import org.json.JSONArray;

public final class DefaultElementExtractor implements JsonHelper.JsonElementExtractor {
    @Override
    public final Object extract(JSONArray array, int index) {
        return array.opt(index);
    }
}
