/*
 * Finishes a load started by ExpiringCache.loadAll. For each package name that InstalledPackages
 * reports as present, it parses that package's raw record, recomputes a time field against the
 * current install time, adds the record to the result map and deletes the stored copy. It then
 * deletes every record whose deadline has passed and hands the result map to the caller's
 * LoadCallback. The map it fills is the one MapLoadAdapter created, so the callback receives that
 * object directly.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyFetchCallback implements InstalledPackages.PackageNameCallback {
    public static int magicA = 0x99;
    public static int stateSlot;
    public static int indexA = 0x1;
    /**
     * Gives access to the cache and to the LoadCallback to notify.
     */
    public MapLoadAdapter owner;
    /**
     * Raw prefixed keys mapped to JSON strings, as read from the store.
     */
    public HashMap entries;
    /**
     * Output map from bare package name to its rebuilt record, filled in place.
     */
    public Map resolved;

    public KeyFetchCallback(MapLoadAdapter owner, HashMap entries, Map resolved) {
        this.owner = owner;
        this.entries = entries;
        this.resolved = resolved;
    }

    @Override
    public final void onPackagesFound(List<String> statuses) {
        Iterator<String> iterator1 = statuses.iterator();
        int next = indexA + 25;
        stateSlot = next % 128;
        while (iterator1.hasNext()) {
            String s = iterator1.next();
            String raw = (String) entries.get(ExpiringCache.prefixKey(s));
            long installTime = ExpiringCache.getStorage(owner.cache).getFirstInstallTime(s);
            try {
                JSONObject obj = new JSONObject(raw);
                // Subtracting thirty days from the field read here gives a base time, and the
                // value stored is the install time minus that base. For example, 2,592,005,000
                // gives a base of 5,000, so an install time of 8,000 stores 3,000. Without a
                // positive install time, the current time takes its place.
                if (installTime > 0L) {
                    obj.put(decodeSlice("", 14, 12, 254, true).intern(), installTime - (obj.getLong(decodeSlice("", 9, 6, 258, true).intern()) - ExpiringCache.getExpiryMillis()));
                } else {
                    obj.put(decodeSlice("", 15, 14, 255, true).intern(), System.currentTimeMillis() - (obj.getLong(decodeSlice("", 9, 6, 258, true).intern()) - ExpiringCache.getExpiryMillis()));
                }
                // Also stores the install time as reported, even when it is zero or negative.
                obj.put(decodeSlice("", 3, 2, 265, true).intern(), owner.cache.getStorage().getFirstInstallTime(s));
                resolved.put(s, obj);
            } catch (JSONException e) {
                LogUtils.LogError(decodeSlice("", 24, 24, 245, false).intern(), (new StringBuilder()).append(decodeSlice("", 49, 11, 248, true).intern()).append(e.getLocalizedMessage()).toString());
            }

            // Runs whether or not parsing succeeded, so each found package's record is removed
            // from the store in this pass.
            ExpiringCache.getClient(owner.cache).removeAsync(ExpiringCache.prefixKey(s));
            int after = stateSlot + 95;
            indexA = after % 128;
        }

        // Deletes every record whose deadline has passed; these keys still carry their prefix, so
        // they go to removeAsync unchanged.
        Iterator iterator2 = ExpiringCache.listValidKeys(entries).iterator();
        while (iterator2.hasNext()) {
            int step = indexA + 27;
            stateSlot = step % 128;
            String s1 = (String) iterator2.next();
            ExpiringCache.getClient(owner.cache).removeAsync(s1);
        }

        // Called once the removals are issued, but those run asynchronously and may not have
        // finished yet.
        owner.callback.onEntriesLoaded(resolved);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars.
    public static String decodeSlice(String raw, int len, int rotate, int shift, boolean reverse) {
        Object source = raw;
        int next = indexA + 121;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
        if (raw != null) {
            source = raw.toCharArray();
            int after = indexA + 101;
            stateSlot = after % 128;
        }
        char[] chars = (char[]) source;
        char[] encoded = new char[len];
        for (int i = 0; i < len; i++) {
            int step = indexA + 27;
            stateSlot = step % 128;
            encoded[i] = (char) (chars[i] + shift);
            encoded[i] -= magicA;
        }
        if (rotate > 0) {
            int step = indexA + 97;
            stateSlot = step % 128;
            char[] tail = new char[len];
            System.arraycopy(encoded, 0, tail, 0, len);
            int split = len - rotate;
            System.arraycopy(tail, 0, encoded, split, rotate);
            System.arraycopy(tail, rotate, encoded, 0, split);
        }
        char[] result;
        if (reverse) {
            int step = stateSlot + 109;
            indexA = step % 128;
            char[] reversed = new char[len];
            int i = 0;
            while (i < len) {
                int parity = indexA + 115;
                stateSlot = parity % 128;
                if (parity % 2 == 0) {
                    reversed[i] = encoded[len - i - 1];
                    i++;
                    continue;
                }
                reversed[i] = encoded[(len >> i) % 1];
                i += 115;
            }
            result = reversed;
        } else {
            result = encoded;
        }
        return new String(result);
    }
}
