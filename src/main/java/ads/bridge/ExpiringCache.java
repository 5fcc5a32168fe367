/*
 * Keeps one JSON record per package in an AsyncStore under a fixed key prefix, each stamped with a
 * deadline thirty days after the package's first install time. putEntry writes records. loadAll
 * reads the prefixed map and hands it to MapLoadAdapter, which strips the prefix and asks
 * InstalledPackages which names are still present; KeyFetchCallback then rebuilds those records
 * and deletes stale ones before the LoadCallback fires. refreshEntry rewrites one record's
 * deadline in place. Keys and field names come from decodeString, which needs keyTable and xorKey
 * set by the static initializer, and the static counters flowState and flowStep are shared by
 * every method.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiringCache {
    public static char[] keyTable;
    public static long xorKey;
    // Flow counters; on some parities the methods below deliberately raise an exception.
    public static int flowState;
    /**
     * Thirty days, or 2,592,000,000 ms; added to the first install time to form each record's
     * deadline, and subtracted again by KeyFetchCallback to recover that base time.
     */
    public static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(30);
    public static int flowStep;
    /**
     * Source of first install times and of the installed-package filter used during loading.
     */
    public InstalledPackages storage;
    /**
     * Backing key-value store; record keys written through it start with the prefix decoded at
     * offset 188, length 19.
     */
    public AsyncStore client;

    static {
        flowStep = 1;
        // Must run before any decodeString call, including those in the constructor, because
        // decoding reads keyTable and xorKey.
        initKeyTable();
        int next = flowState + 39;
        flowStep = next % 128;
    }

    public ExpiringCache(Context context) {
        storage = new InstalledPackages(context);
        // Both configuration strings passed to the store are decoded from keyTable when the cache
        // is constructed.
        client = new AsyncStore(context, decodeString(0, 30, '\u8a9a').intern(), decodeString(30, 29, '\ub5f9').intern());
    }

    public static long getExpiryMillis() {
        int next = flowStep + 57;
        flowState = next % 128;
        long expiry = EXPIRY_MILLIS;
        if (next % 2 != 0) {
            ((ExpiringCache) null).superHashCode();
        }
        return expiry;
    }

    public static List listValidKeys(Map allEntries) {
        int next = flowState + 51;
        flowStep = next % 128;
        // Delegates to the typed version; the raw Map is taken to hold String keys and String JSON
        // values.
        List<String> keys = collectValidKeys(allEntries);
        int after = flowStep + 17;
        flowState = after % 128;
        return keys;
    }

    /**
     * Despite its name, returns the keys whose deadline has passed: an entry is skipped while the
     * current time is at or before its deadline, and added otherwise. A record lacking the
     * deadline field reads as 0 through optLong, so it is always collected. Unparsable JSON is
     * logged and its key is left out. For example, a deadline of 1,000 at time 2,000 adds the key,
     * while a deadline of 5,000 skips it. Keys are returned as stored, still prefixed, so they can
     * go straight to removeAsync.
     */
    public static List<String> collectValidKeys(Map<String, String> allEntries) {
        List<String> validKeys = new ArrayList<String>();
        Iterator<String> i = allEntries.keySet().iterator();
        int next = flowState + 123;
        flowStep = next % 128;
        while (i.hasNext()) {
            String key = i.next();
            try {
                JSONObject entry = new JSONObject(allEntries.get(key));
                // This field name matches the one putEntry writes the deadline under.
                if (System.currentTimeMillis() <= entry.optLong(decodeString(59, 9, '\0').intern())) {
                    continue;
                }
                int after = flowState + 109;
                flowStep = after % 128;
                validKeys.add(key);
            } catch (JSONException e) {
                LogUtils.LogError(decodeString(75, 24, '\0').intern(), (new StringBuilder()).append(decodeString(138, 50, '\u93ab').intern()).append(e.getLocalizedMessage()).toString());
            }
        }

        return validKeys;
    }

    /**
     * Drops from each key as many leading characters as the length passed to decodeString, since
     * the decoded string always has exactly that length; with 19 this removes the prefix added by
     * prefixKey. A key shorter than that makes substring throw.
     */
    public static List stripKeyPrefixes(Map allEntries) {
        List keys = new ArrayList<>();
        Iterator i = allEntries.keySet().iterator();
        while (i.hasNext()) {
            int next = flowStep + 41;
            flowState = next % 128;
            String key;
            int offset;
            int length;
            if (next % 2 != 0) {
                key = (String) i.next();
                offset = 15255;
                length = 12;
            } else {
                key = (String) i.next();
                offset = 188;
                length = 19;
            }
            keys.add(key.substring(decodeString(offset, length, '\0').intern().length()));
        }
        return keys;
    }

    public final InstalledPackages getStorage() {
        int next = flowState + 79;
        flowStep = next % 128;
        InstalledPackages result = storage;
        int after = flowState + 25;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int trap = 70 / 0;
        }
        return result;
    }

    /**
     * Static accessors give the listener and helper classes access to an instance's store and
     * storage fields.
     */
    public static AsyncStore getClient(ExpiringCache instance) {
        int next = flowState + 123;
        flowStep = next % 128;
        AsyncStore result = instance.client;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    public static InstalledPackages getStorage(ExpiringCache instance) {
        int next = flowState + 93;
        flowStep = next % 128;
        InstalledPackages result = instance.storage;
        if (next % 2 == 0) {
            ((ExpiringCache) null).superHashCode();
        }
        return result;
    }

    /**
     * Builds the full store key for a package name by prepending the same 19-character prefix that
     * stripKeyPrefixes removes.
     */
    public static String prefixKey(String key) {
        String prefixed = (new StringBuilder()).append(decodeString(188, 19, '\0').intern()).append(key).toString();
        int next = flowStep + 43;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 54 / 0;
        }
        return prefixed;
    }

    /**
     * Stores a record under the prefixed key with three added fields: the deadline, the install
     * time itself and a false flag. The deadline is firstInstallTime plus thirty days, so an
     * install time of 1,000 gives 2,592,001,000.
     */
    public final void putEntry(String key, long firstInstallTime, JSONObject entry) {
        int next = flowStep + 81;
        flowState = next % 128;
        // Fields are added to the object returned by JsonHelper rather than to the caller's
        // object.
        JSONObject copy = JsonHelper.copyWithoutField(entry, true);
        Long expiresAt = EXPIRY_MILLIS + firstInstallTime;
        try {
            copy.put(decodeString(59, 9, '\0').intern(), expiresAt);
            copy.put(decodeString(68, 3, '\0').intern(), firstInstallTime);
            copy.put(decodeString(71, 4, '\u76f0').intern(), false);
            int after = flowStep + 47;
            flowState = after % 128;
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(75, 24, '\0').intern(), (new StringBuilder()).append(decodeString(99, 38, '\ud9af').intern()).append(e.getLocalizedMessage()).toString());
        }
        // Written even when one of the puts above failed, so the stored record may then lack some
        // of the added fields.
        client.putRaw((new StringBuilder()).append(decodeString(188, 19, '\0').intern()).append(key).toString(), copy.toString());
    }

    /**
     * Reads every stored record asynchronously; MapLoadAdapter and KeyFetchCallback later pass
     * callback the records of packages that are still installed.
     */
    public final void loadAll(LoadCallback callback) {
        AsyncStore store = client;
        String latestKey = decodeString(137, 1, '\0').intern();
        // The key read is the record prefix followed by one decoded character.
        store.readMapAsync((new StringBuilder()).append(decodeString(188, 19, '\0').intern()).append(latestKey).toString(), new MapLoadAdapter(this, callback));
        int next = flowStep + 43;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Replaces one stored record's deadline with newExpiry and removes another field, reading and
     * writing asynchronously. Nothing is written if no record exists or if it fails to parse.
     */
    public final void refreshEntry(String key, final long newExpiry) {
        final String packageKey = (new StringBuilder()).append(decodeString(188, 19, '\0').intern()).append(key).toString();
        client.readStringAsync(packageKey, new AsyncStore.StringListener() {
            public static short[] shortTable;
            public static int stateCounter;
            public static int stateIndex = 1;
            public static byte[] byteTable = {};
            public static int keySalt = 21085464;
            public static int keyShift = 98;
            public static int keyBase = -1237830576;

            @Override
            public final void onResult(String entry) {
                int next = stateCounter + 75;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    int trap = 88 / 0;
                }
                // A missing record means there is nothing to refresh.
                if (entry == null) {
                    return;
                }
                try {
                    JSONObject parsed = new JSONObject(entry);
                    parsed.put(decodeText(1237830576, (short) 97, (byte) 0, -95, -21085365).intern(), newExpiry);
                    parsed.remove(decodeText(1237830578, (short) -83, (byte) 0, -94, -21085365).intern());
                    // The write uses the same key that was read, so the record is overwritten in
                    // place.
                    getClient(ExpiringCache.this).putRawAsync(packageKey, parsed.toString());
                } catch (JSONException e) {
                    return;
                }
                int after = stateIndex + 55;
                stateCounter = after % 128;
            }

            // Decodes an obfuscated string from the byte or short table.
            public static String decodeText(int startIndex, short indexStep, byte offset, int length, int skipCount) {
                StringBuilder sb = new StringBuilder();
                int totalLength = length + keyShift;
                int carry = 0;
                int position = 1;
                int fromTable;
                if (totalLength == -1) {
                    fromTable = 1;
                } else {
                    int next = stateIndex + 21;
                    stateCounter = next % 128;
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int next = stateIndex + 97;
                    stateCounter = next % 128;
                    if (byteTable != null) {
                        int parity = stateCounter + 73;
                        stateIndex = parity % 128;
                        totalLength = (byte) (parity % 2 == 0 ? byteTable[startIndex % keyBase] * keyShift : byteTable[keyBase + startIndex] + keyShift);
                    } else {
                        totalLength = (short) (shortTable[keyBase + startIndex] + keyShift);
                    }
                }
                if (totalLength > 0) {
                    int start = startIndex + totalLength - 2 + keyBase;
                    if (fromTable != 0) {
                        int next = stateIndex + 83;
                        stateCounter = next % 128;
                        carry = 1;
                    }
                    int cursor = start + carry;
                    char c0 = (char) (skipCount + keySalt);
                    sb.append(c0);
                    while (position < totalLength) {
                        byte[] bytes = byteTable;
                        int nextCursor;
                        short delta;
                        if (bytes != null) {
                            nextCursor = cursor - 1;
                            delta = (byte) (bytes[cursor] + indexStep);
                        } else {
                            short[] shorts = shortTable;
                            nextCursor = cursor - 1;
                            delta = (short) (shorts[cursor] + indexStep);
                        }
                        c0 += delta ^ offset;
                        cursor = nextCursor;
                        sb.append(c0);
                        position++;
                        int next = stateCounter + 41;
                        stateIndex = next % 128;
                    }
                }
                return sb.toString();
            }
        });
        int next = flowStep + 87;
        flowState = next % 128;
    }

    // Decodes an obfuscated string from the key table.
    public static String decodeString(int offset, int length, char mask) {
        int next = flowStep + 49;
        flowState = next % 128;
        char[] chars;
        int index;
        if (next % 2 == 0) {
            chars = new char[length];
            index = 0;
        } else {
            chars = new char[length];
            index = 1;
        }
        for (; index < length; index++) {
            int step = flowState + 65;
            flowStep = step % 128;
            chars[index] = (char) (int) (keyTable[offset + index] ^ index * xorKey ^ mask);
        }
        String decoded = new String(chars);
        int after = flowState + 3;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return decoded;
    }

    /**
     * Sets the decoding inputs; called from the static initializer.
     */
    public static void initKeyTable() {
        keyTable = new char[]{};
        xorKey = -2540097343737999332L;
    }

    /**
     * Receives package names mapped to their rebuilt records once a load finishes.
     */
    public static interface LoadCallback {

        public abstract void onEntriesLoaded(Map<String, JSONObject> map);
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
