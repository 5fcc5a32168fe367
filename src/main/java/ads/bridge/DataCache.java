/*
 * Wraps an AsyncStore with a log prefix, a namespace put before each store key, and a capacity of
 * 10000. saveItem, delete, loadAll and count do no store work themselves: each posts a
 * SafeRunnable to AsyncStore.getHandler() and returns, and results come back through
 * BackgroundRunner.postToWorker. Items are keyed by namespace plus request id, while bookkeeping
 * keys use namespace plus a decoded suffix. The static helpers take the instance as an argument so
 * nested and outside tasks can reach its fields, and the static seed and cursor counters are
 * shared by all instances.
 */
package ads.bridge;

import android.text.TextUtils;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataCache {
    public AsyncStore storage;
    /**
     * buildKey places this between two decoded parts to form the log tag.
     */
    public String prefix = "";
    /**
     * fullKey and itemKey put this in front of every key they build.
     */
    public String namespace = "";
    /**
     * The upper bound SaveManager checks before writing; the constructor sets it to 10000.
     */
    public int capacity = 0;

    /**
     * Receives the entries parsed by LoadAllTask, or an empty list after a failure.
     */
    public interface ListCallback {
        void onLoaded(final List<JsonEnvelope> entries);
    }

    public static int seed = 1;
    public static int cursor;
    static {
        cursor = 0;
    }

    public static int getCapacity(DataCache x) {
        cursor = (seed + 35) % 128;
        int capacity = x.capacity;
        cursor = (seed + 71) % 128;
        if ((cursor % 2) != 0) {
            ((DataCache) null).hashCode();
        }
        return capacity;
    }

    public static AsyncStore getStorage(DataCache x) {
        cursor = (seed + 45) % 128;
        boolean odd = (cursor % 2) != 0;
        AsyncStore storage = x.storage;
        if (odd) {
            int unused = 67 / 0;
        }
        cursor = (seed + 87) % 128;
        return storage;
    }

    /**
     * Builds the tag that SaveManager and LoadAllTask pass to LogUtils.
     */
    public static String buildKey(DataCache s) {
        String key = decodeString(77233724,(short)0,(byte)-14,-22,-1751545938).intern() + s.prefix + decodeString(77233745,(short)0,(byte)15,-22,-1751545980).intern();
        seed = (cursor + 109) % 128;
        int tmp = (seed % 2);
        return key;
    }


    public static int decodeShift = 21;

    public static short[] shortData;
    public static byte[] byteData = {
    };

    // 인코딩된 표에서 문자열을 복원한다.
    public static String decodeString(int offset, short step, byte mask, int length, int first) {
        StringBuilder out = new StringBuilder();
        // The count is length plus decodeShift. With buildKey's length of -22 that gives -1, which
        // means the count is read from the table at offset plus decodeKey, here 77233724 -
        // 77233724 = 0.
        int len = length + decodeShift;
        boolean hasLast = (len == -1);
        if (hasLast) {
            cursor = (seed + 109) % 128;
            byte[] bytes = byteData;
            if (bytes != null) {
                // The byte table is used when present. Its entries are signed, and decodeShift is
                // added to get the count.
                len = (byte) (bytes[decodeKey + offset] + decodeShift);
                cursor = (seed + 109) % 128;
            } else {
                len = (short) (shortData[decodeKey + offset] + decodeShift);
            }
        }
        if (len > 0) {
            // idx starts at the last entry and walks down. When the count was read from table
            // position p, the extra 1 makes the loop read positions p+len-1 down to p+1, skipping
            // the count entry. Otherwise it reads p+len-2 down to p.
            int idx = offset + len - 2 + decodeKey;
            if (hasLast) {
                seed = (cursor + 97) % 128;
                idx += 1;
            }
            // The first character comes straight from first plus decodeBase; only the remaining
            // len-1 characters use the table.
            char val = (char) (first + decodeBase);
            out.append(val);
            for (int i = 1; i < len; i++) {
                short delta;
                if (byteData == null) {
                    delta = (short) (shortData[idx] + step);
                } else {
                    delta = (byte) (byteData[idx] + step);
                }
                idx--;
                // Each step adds (entry + step) XOR mask to the previous character, and char
                // arithmetic wraps modulo 65536.
                val += delta ^ mask;
                out.append(val);
            }
        }
        String result = out.toString();
        cursor = (seed + 33) % 128;
        return result;
    }

    public static int decodeKey = -77233724;

    public static int decodeBase = 1751546021;

    // 한도를 넘지 않으면 항목을 저장하고, 완료 콜백이 있으면 실행한다.
    private static final class SaveManager extends SafeRunnable {
        public static int decodeIndex;
        public static int decodeCounter = 1;
        public static char[] decodeTable = {
        };
        public static long decodeKey = 7722225637875554619L;

        private final DataCache cache;
        private final JsonEnvelope item;
        private final Runnable onDone;

        SaveManager(DataCache cache, JsonEnvelope item, Runnable onDone) {

            this.cache = cache;
            this.item = item;
            this.onDone = onDone;
        }

        /**
         * Each character is the table entry at offset+idx, XORed with the low 16 bits of idx times
         * decodeKey and then with mask. When idx starts at 1, out[0] stays '\0'.
         */
        public static String decodeChars(int offset, int count, char mask) {
            decodeIndex = (decodeCounter + 61) % 128;
            char[] out = new char[count];
            int idx;
            // 카운터의 홀짝에 따라 시작 위치가 달라진다.
            if ((decodeIndex % 2) == 0) {
                idx = 0;
            } else {
                idx = 1;
            }
            decodeCounter = (decodeIndex + 85) % 128;
            for(; (idx < count ? 36 : 90) != 90; idx++) {
                long keyed = idx * decodeKey;
                char cb = (char) (decodeTable[offset + idx]);
                char val = (char) (cb ^ keyed);
                val ^= mask;
                out[idx] = val;
            }
            return new String(out);
        }

        /**
         * Reads the current number under the namespaced bookkeeping key and writes only while that
         * number is at most capacity. With capacity 10000, a value of 10000 still saves and 10001
         * skips. A skipped save still posts onDone.
         */
        @Override
        public final void safeRun() {
            AsyncStore storage = getStorage(cache);
            String fullKey = fullKey(cache, decodeChars(0, 1, '\uf22b').intern());
            int current = storage.lookupIndex(fullKey);
            if (current <= getCapacity(cache)) {
                final String itemKey = itemKey(cache, item);
                // itemKey is namespace plus request id, and Java turns a null id into "null". So
                // the key is empty only when both namespace and id are empty, and then an error is
                // logged and onDone is not posted.
                if ((TextUtils.isEmpty(itemKey) ? 0 : 1) == 1) {
                    String itemValue = null;
                    try {
                        itemValue = item.toJson().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A serialization failure also ends the task without posting onDone.
                        return;
                    }
                    decodeCounter = (decodeIndex + 93) % 128;
                    LogUtils.LogDebug(buildKey(cache), decodeChars(46, 15, '\0').intern(),
                            itemValue);
                    // Stores the item as JSON text under its namespaced request id, the same key
                    // DeleteItem removes.
                    getStorage(cache).putRaw(itemKey, itemValue);
                    decodeCounter = (decodeIndex + 111) % 128;
                } else {
                    LogUtils.LogError(buildKey(cache), decodeChars(1, 45, '\u7ae6').intern());
                    return;
                }
            }
            // onDone runs on the worker, not on the store handler.
            if((onDone != null ? 87 : 56) != 56) {
                decodeIndex = (decodeCounter + 119) % 128;
                BackgroundRunner.postToWorker(onDone);
            }
        }
    }

    public interface CountCallback {
        void onCount(final int count);
    }

    public static String fullKey(DataCache x, final String itemKey) {
        String fullKey = x.namespace + itemKey;
        cursor = (seed + 125) % 128;
        if ((cursor % 2) != 0) {
            ((DataCache) null).hashCode();
        }
        return fullKey;
    }

    /**
     * As an inner class, it reaches the owning cache through DataCache.this instead of a field.
     */
    private final class DeleteItem extends SafeRunnable {

        private final JsonEnvelope item;

        DeleteItem(JsonEnvelope item) {

            this.item = item;
        }

        @Override
        public final void safeRun() {
            AsyncStore storage = getStorage(DataCache.this);
            String itemKey = itemKey(DataCache.this, item);
            storage.remove(itemKey);
        }
    }

    /**
     * Queues the removal and returns; the item's key is computed later on the handler.
     */
    public final void delete(JsonEnvelope item) {
        AsyncStore.getHandler().post(new DeleteItem(item));
        seed = (cursor + 85) % 128;
        if ((seed % 2) == 0) {
            int unused = 29 / 0;
        }
    }

    /**
     * Queues the save; if onDone is null, nothing is posted after it.
     */
    public final void saveItem(JsonEnvelope item, Runnable onDone) {
        AsyncStore.getHandler().post(new SaveManager(this, item, onDone));
        cursor = (seed + 85) % 128;
        if ((cursor % 2) != 0) {
            int unused = 70 / 0;
        }
    }

    public static String itemKey(DataCache x, JsonEnvelope item) { // 빌드 보조 함수
        String key = item.getRequestId();
        String fullKey = x.namespace + key;
        cursor = (seed + 9) % 128;
        if ((cursor % 2) != 0) {
            int length = ((Object[]) null).length;
        }
        return fullKey;
    }


    /**
     * limit is handed unchanged to the store's readEntries call.
     */
    public final void loadAll(int limit, ListCallback callback) {
        AsyncStore.getHandler().post(new LoadAllTask(this, limit, callback));
        cursor = (seed + 13) % 128;
        if ((cursor % 2) != 0) {
            ((DataCache) null).hashCode();
        }
    }

    /**
     * The callback receives the number on the worker through DeliverCountResult.
     */
    public final void count(CountCallback callback) {
        AsyncStore.getHandler().post(new CountTask(this, callback));
        seed = (cursor + 35) % 128;
        int tmp2 = (seed % 2);
    }

    public static JsonEnvelope parseItem(JSONObject object) { // 변환 보조 함수
        JsonEnvelope item = new JsonEnvelope(object);
        cursor = (seed + 79) % 128;
        int tmp1 = (cursor % 2);
        return item;
    }

    /**
     * Uses the default capacity of 10000; the other constructor ignores the extra byte argument.
     */
    public DataCache(String key, String namespace, AsyncStore storage) {
        this(key, namespace, storage, (byte)0);
    }

    /**
     * v is not read, and capacity is fixed here rather than passed in.
     */
    public DataCache(String key, String namespace, AsyncStore storage, byte v) {
        this.namespace = namespace;
        this.capacity = 10000;
        this.prefix = key;
        this.storage = storage;
    }
}
