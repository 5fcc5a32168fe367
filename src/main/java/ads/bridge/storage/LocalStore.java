/*
 * Keeps string values in a private SharedPreferences file, and every method is synchronized on the
 * store. Writes use apply, so they reach memory at once and disk later. Reads by prefix gather the
 * matching keys, sort them and then look up each value, skipping entries that are not strings.
 */
package ads.bridge.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A key-value store of strings kept in the app's shared preferences under the given name.
 * Keys of one kind share a prefix (their type code).
 */
public final class LocalStore {
    private final SharedPreferences preferences;
    private final String debugTag;

    public LocalStore(Context context, String name, String debugTag) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.debugTag = debugTag;
    }

    public synchronized void put(String key, String value) {
        // apply writes to disk asynchronously. A read straight after still sees the new value,
        // because the in-memory map updates at once.
        preferences.edit().putString(key, value).apply();
        if (StoreSettings.debug) {
            Log.d(debugTag, "put " + key);
        }
    }

    public synchronized void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public synchronized String readString(String key) {
        return preferences.getString(key, null);
    }

    /** The entries whose keys start with the given key, by key. */
    public synchronized HashMap<String, String> readMap(String key) {
        return readEntries(key, 0);
    }

    /** The entries whose keys start with the type code, by key; at most all but overhead of them. */
    public synchronized HashMap<String, String> readEntries(String typeCode, int overhead) {
        List<String> keys = sortedKeys(typeCode);
        HashMap<String, String> entries = new HashMap<>();
        // Drops the last overhead keys in sorted order, and a negative overhead counts as 0.
        // Example: 5 keys with overhead 2 keep the first 3, while overhead 7 keeps none.
        int limit = Math.max(0, keys.size() - Math.max(0, overhead));
        for (int i = 0; i < limit; i++) {
            // Values stored under another type, such as an int, are skipped, so the result can
            // hold fewer than limit entries.
            Object value = preferences.getAll().get(keys.get(i));
            if (value instanceof String) {
                entries.put(keys.get(i), (String) value);
            }
        }
        return entries;
    }

    /** The position of the key among the stored keys in their order, or -1. */
    public synchronized int lookupIndex(String key) {
        // An empty prefix takes every key, so the index is the key's position among all stored
        // keys in sorted order. A missing key gives -1.
        return sortedKeys("").indexOf(key);
    }

    private List<String> sortedKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                keys.add(entry.getKey());
            }
        }
        // Natural String order, so "a10" sorts before "a9".
        Collections.sort(keys);
        return keys;
    }
}
