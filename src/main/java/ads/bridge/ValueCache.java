/*
 * Serves string values by key from a local AsyncStore while refreshing them from a server in the
 * background. fetchValue and fetchRequest check a KeyValuePair and pass its combined key to
 * fetchByKey. fetchByKey builds a URL and a store key, returns what the store holds now and starts
 * a refresh through ConnectionCallback. Requests made before ConfigManager is ready wait in
 * pendingTasks and are replayed by the listener the constructor registers. The static decodeString
 * maps character pairs to text through a grid table that initTable must set up first.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.soomla.traceback.OnValueReceivedListener;
import com.soomla.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ValueCache {
    /**
     * Local store for fetched values, keyed by store key. FetchTask writes to it and fetchByKey
     * reads from it.
     */
    public AsyncStore client;
    public OfferLoader settings;
    public String baseUrl;
    /**
     * Guarded by this instance's monitor; fetchByKey adds to it and the ConfigManager listener
     * empties it.
     */
    public List<Runnable> pendingTasks = new ArrayList<>();

    public ValueCache(Context context, OfferLoader settings, final String baseUrl) {
        client = new AsyncStore(context, decodeString((byte) 70, "", 24).intern(), decodeString((byte) 107, "", 17).intern());
        this.settings = settings;
        this.baseUrl = baseUrl;
        // Requests queued before the configuration was ready are run once it is.
        ConfigManager.getInstance().addListener(new Completable() {
            @Override
            public void complete() {
                List<Runnable> pending;
                synchronized (ValueCache.this) {
                    // The list is copied and cleared under the lock and then run outside it. A
                    // task that queues more work therefore does not change the list being
                    // iterated, and the lock is not held while tasks run.
                    pending = new ArrayList<>(pendingTasks);
                    pendingTasks.clear();
                }

                for (Runnable task : pending) {
                    task.run();
                }
            }
        });
    }

    public static AsyncStore getClient(ValueCache cache) {
        return cache.client;
    }

    /**
     * Set once in the static block; FetchTask passes it as the second argument to
     * StringUtils2.decrypt.
     */
    public static String getPrefix() {
        return prefix;
    }

    public static OfferLoader getSettings(ValueCache cache) {
        return cache.settings;
    }

    public static List<Runnable> getPendingTasks(ValueCache cache) {
        return cache.pendingTasks;
    }

    public final synchronized String getBaseUrl() {
        return baseUrl;
    }

    public final String fetchValue(String key, String id, OnValueReceivedListener listener) {
        MediaBrixConfig.KeyValuePair parts = new MediaBrixConfig.KeyValuePair(key, id);

        // The first and third parts must both be non-empty; otherwise nothing is fetched and null
        // is returned.
        if (!TextUtils.isEmpty(parts.getPart1()) && !TextUtils.isEmpty(parts.getPart3())) {
            String fullKey = parts.combineParts();
            return fetchByKey(fullKey, listener);
        }
        return null;
    }

    public final String fetchRequest(MediaBrixConfig.KeyValuePair request, OnValueReceivedListener listener) {
        // Same checks as fetchValue, applied to a pair the caller has already built.
        if (TextUtils.isEmpty(request.getPart1())) {
            return null;
        } else if (TextUtils.isEmpty(request.getPart3())) {
            return null;
        }

        return fetchByKey(request.combineParts(), listener);
    }


    public final String fetchByKey(String fullKey, OnValueReceivedListener listener) {
        // The separator appended after the base URL is the same string replaced in the store key
        // below. One key thus yields both a URL path and a flat store key.
        String fullUrl = getBaseUrl() + decodeString((byte) 52, "", 1).intern() + fullKey;
        String clientKey = fullKey.replace(decodeString((byte) 52, "", 1).intern(), decodeString((byte) 1, "", 1).intern());

        boolean configReady = false;
        // The readiness check and the queue insert share the lock the drain uses, so no task is
        // added while the drain is copying the list.
        synchronized (ValueCache.this) {
            configReady = ConfigManager.getInstance().isReady();
            if (!configReady) {
                pendingTasks.add(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        // The queued task uses requestFromClient, the same check-and-fetch path
                        // taken below when the configuration is ready.
                        requestFromClient(ValueCache.this, fullUrl, clientKey, listener);
                    }
                });
            }
        }

        if (configReady) {
            client.checkValidAsync(clientKey, ConfigManager.getInstance().getLongTtl(), new ConnectionCallback(this, fullUrl, clientKey, listener));
        }

        // The stored text is returned at once, whether a refresh was started or queued; a fresh
        // value reaches the caller only through the listener.
        return client.readString(clientKey);
    }

    /**
     * Used by queued tasks and RetryOnConnect. It skips the readiness check and always starts an
     * AsyncStore check.
     */
    public static void requestFromClient(ValueCache cache, final String fullUrl, final String clientKey, final OnValueReceivedListener listener) {
        cache.client.checkValidAsync(clientKey, ConfigManager.getInstance().getLongTtl(), new ConnectionCallback(cache, fullUrl, clientKey, listener));
    }

    public static char[] alphabet;
    public static char gridSize;
    public static int roundCounter = 1;
    public static String prefix;
    public static int stepCounter;
    static {
        // initTable must run before the first decodeString call, because decodeString reads
        // alphabet and gridSize.
        initTable();
        prefix = decodeString((byte) 89, "", 70).intern();
        int next = roundCounter + 81;
        stepCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string literal by pairwise lookups in the character grid.
    public static String decodeString(byte shift, String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] table = alphabet;
        char size = gridSize;
        char[] result = new char[length];
        // With an odd length, the last character is unpaired and only shifted. The loop then
        // handles the even prefix: for length 5, index 4 is handled here and pairs 0-1 and 2-3
        // below.
        if (length % 2 != 0) {
            int next = stepCounter + 87;
            roundCounter = next % 128;
            int parity = next % 2;
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            int next = stepCounter + 95;
            roundCounter = next % 128;
            int parity = next % 2;
            for (int first = 0; first < length; first += 2) {
                char firstChar = chars[first];
                int second = first + 1;
                char secondChar;
                // When both characters of a pair are equal, each is only shifted, with no table
                // lookup.
                if (firstChar == (secondChar = chars[second])) {
                    result[first] = (char) (firstChar - shift);
                    result[second] = (char) (secondChar - shift);
                } else {
                    // Each character is split into a row and a column through IntMath.divide and
                    // IntMath.modulo by gridSize.
                    int row1 = IntMath.divide(firstChar, size);
                    int col1 = IntMath.modulo(firstChar, size);
                    int row2 = IntMath.divide(secondChar, size);
                    int col2 = IntMath.modulo(secondChar, size);
                    int branch = 14;
                    // A shared column selects case 96. Otherwise case 14 handles either a shared
                    // row or two characters in different rows and columns.
                    if (col1 == col2) {
                        branch = 96;
                    }
                    switch (branch) {
                        case 14:
                            if (!(row1 == row2)) {
                                // In different rows and columns, each character keeps its own row
                                // and takes the other's column. For example, (1,3) and (4,0) read
                                // the table at (1,0) and (4,3).
                                int index1 = IntMath.linearIndex(row1, col2, size);
                                int index2 = IntMath.linearIndex(row2, col1, size);
                                result[first] = table[index1];
                                result[second] = table[index2];
                                break;
                            } else {
                                // In the same row, each character moves to the previous column of
                                // that row, via IntMath.previousIndex.
                                int prevCol1 = IntMath.previousIndex(col1, size);
                                int prevCol2 = IntMath.previousIndex(col2, size);
                                int index1 = IntMath.linearIndex(row1, prevCol1, size);
                                int index2 = IntMath.linearIndex(row2, prevCol2, size);
                                result[first] = table[index1];
                                result[second] = table[index2];
                                break;
                            }
                        case 96:
                            // In the same column, each character moves to the previous row of that
                            // column.
                            int prevRow1 = IntMath.previousIndex(row1, size);
                            int prevRow2 = IntMath.previousIndex(row2, size);
                            int index1 = IntMath.linearIndex(prevRow1, col1, size);
                            int index2 = IntMath.linearIndex(prevRow2, col2, size);
                            result[first] = table[index1];
                            result[second] = table[index2];
                            int step = stepCounter + 81;
                            roundCounter = step % 128;
                            int stepParity = step % 2;
                            break;
                    }
                }
            }
        }
        return new String(result);
    }

    /**
     * Sets the grid width and table that decodeString reads; the static block calls it before
     * decoding prefix.
     */
    public static void initTable() {
        gridSize = '\007';
        alphabet = new char[]{};
    }
}
