/*
 * Limits a map to a fixed size by evicting entries in access order.
 */
package show.tenten.pojo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxSize entries; adding one more drops the least recently used entry.
 */
public class CacheHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public CacheHashMap(int maxSize) {
        // The true flag orders entries by access, so get and put both refresh an entry. With
        // false, eviction would follow insertion order instead.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Runs after each insert. With maxSize 2, putting a third key removes the least recently
        // touched entry.
        return size() > maxSize;
    }
}
