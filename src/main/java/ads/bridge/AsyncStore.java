/*
 * Wraps a LocalStore with synchronous reads and writes, plus asynchronous versions that post the
 * same work to one background Handler thread, which getHandler creates on first use. Async reads
 * run in task objects on that thread and pass their result to a second runnable, which goes
 * through BackgroundRunner.postToMain to reach the caller's listener. put also writes a companion
 * entry holding the write time in milliseconds, and isValid later compares that time against a
 * time-to-live. The handler, counters, table, shift and flags are static, so every instance shares
 * them; decodeString reads table and shift to build the thread name and the companion-key suffix.
 */
package ads.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.soomla.traceback.LogUtils;
import com.soomla.traceback.SafeRunnable;

import java.util.HashMap;

/**
 * Each instance owns its own LocalStore, but all instances share the one worker thread, so async
 * work from different stores is queued together.
 */
public final class AsyncStore {

    /**
     * Set once by getHandler and never replaced afterwards, so every posted runnable runs on the
     * same looper in the order it was posted.
     */
    public static Handler workerHandler;

    /**
     * Subtracted from each looked-up table character in decodeString to give an output character.
     */
    public static int shift = 286;
    // counters stepped on most calls; their parity picks the branch that runs
    public static int opCounter = 0;
    public static int opState = 1;

    /**
     * Characters that decodeString indexes with each source value offset by its second argument.
     */
    public static char[] table = {};

    /**
     * With useBytePath, these pick decodeString's source: useBytePath is checked first, then
     * useIndexPath over the chars of s, and otherwise the codes array.
     */
    public static boolean useIndexPath = true;
    public static boolean useBytePath = true;

    /**
     * Backing store; every read and write in this class delegates to it.
     */
    public ads.bridge.storage.LocalStore store;

    /**
     * The debug flag is ORed in, never cleared, so once any instance is built while
     * LogUtils.logDebug is set, StoreSettings.debug stays on for all later ones.
     */
    public AsyncStore(Context ctx, String path, String debugKey) {
        ads.bridge.storage.StoreSettings.debug |= LogUtils.logDebug;
        store = new ads.bridge.storage.LocalStore(ctx, path, debugKey);
    }

    /**
     * synchronized so that two threads arriving before the handler exists cannot each start their
     * own HandlerThread and overwrite workerHandler.
     */
    public static synchronized Handler getHandler() {
        int step = opCounter + 65;
        opState = step % 128;
        int parity = step % 2;
        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread(decodeString(null, 127, null, "").intern());
            // The thread must be started before getLooper is called, since HandlerThread.getLooper
            // waits for the running thread to create its looper.
            thread.start();
            // Binding the Handler to the new thread's looper is what moves every posted runnable
            // off the caller's thread.
            workerHandler = new Handler(thread.getLooper());
            int innerStep = opCounter + 103;
            opState = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        Handler handler = workerHandler;
        int exitStep = opState + 17;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return handler;
            } catch (Throwable error) {
                throw error;
            }
        }
        return handler;
    }

    /**
     * Returns whatever index the LocalStore gives for key, unchanged.
     */
    public final int lookupIndex(String key) {
        int step = opCounter + 107;
        opState = step % 128;
        int parity = step % 2;
        int index = store.lookupIndex(key);
        int exitStep = opState + 33;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            try {
                ((AsyncStore) null).superHashCode();
                return index;
            } catch (Throwable error) {
                throw error;
            }
        }
        return index;
    }

    /**
     * Runs on the caller's thread. removeAsync calls it from the worker thread instead.
     */
    public final void remove(String key) {
        int step = opState + 27;
        opCounter = step % 128;
        int parity = step % 2;
        store.remove(key);
        int exitStep = opCounter + 119;
        opState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Synchronous read on the caller's thread; ReadMapTask calls it from the worker thread for
     * readMapAsync.
     */
    public final HashMap<String, String> readMap(String key) {
        int step = opState + 17;
        opCounter = step % 128;
        int parity = step % 2;
        HashMap<String, String> map = store.readMap(key);
        int exitStep = opCounter + 65;
        opState = exitStep % 128;
        int exitParity = exitStep % 2;
        return map;
    }

    /**
     * Returns as soon as the runnable is queued; the caller gets no completion signal, and the
     * removal runs after any work already queued on the worker.
     */
    public final void removeAsync(final String key) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                remove(key);
                AsyncStore.reset();
            }
        });
        int step = opState + 97;
        opCounter = step % 128;
        if (step % 2 != 0) {
            try {
                ((AsyncStore) null).superHashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * ReadMapTask performs readMap on the worker thread and ReadMapResult hands the map to
     * listener.
     */
    public final void readMapAsync(final String key, final MapListener listener) {
        getHandler().post(new ReadMapTask(this, key, listener));
        int step = opState + 33;
        opCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Queues a full put, so the timestamp entry is written on the worker too; a later
     * checkValidAsync queued after it sees the new time, because the queue runs in order.
     */
    public final void putAsync(final String key, final String value) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                put(key, value);
                AsyncStore.reset();
            }
        });
        int step = opState + 77;
        opCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        try {
            ((AsyncStore) null).superHashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Two writes: the value under key, then the current time as decimal text under key plus the
     * decoded suffix. For example, a put to "k" at time 1000 also stores "1000" under the
     * companion key.
     */
    public final void put(String key, String value) {
        store.put(key, value);
        // the time of the put is kept under the key plus a decoded suffix
        String trackingKey = key + decodeString(null, 127, null, "").intern();
        long time = StringUtils2.currentTimeMillis();
        // Stored as text because the store holds strings; isValid turns it back into a long with
        // Long.parseLong.
        String stamp = Long.toString(time);
        store.put(trackingKey, stamp);
        int step = opState + 79;
        opCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Passes typeCode and overhead straight to LocalStore.readEntries and returns its map.
     */
    public final HashMap<String, String> readEntries(String typeCode, int overhead) {
        int step = opState + 89;
        opCounter = step % 128;
        HashMap<String, String> map;
        if (step % 2 != 0) {
            map = store.readEntries(typeCode, overhead);
            try {
                int quotient = 17 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            map = store.readEntries(typeCode, overhead);
        }
        return map;
    }

    /**
     * ReadStringTask reads on the worker thread and ReadStringResult delivers the value to
     * listener.
     */
    public final void readStringAsync(final String key, final StringListener listener) {
        getHandler().post(new ReadStringTask(this, key, listener));
        int step = opState + 97;
        opCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Queues putRaw, which writes only the value, so no timestamp is stored or refreshed and
     * isValid for the key is unaffected.
     */
    public final void putRawAsync(final String key, final String value) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                putRaw(key, value);
                AsyncStore.reset();
            }
        });
        int step = opCounter + 39;
        opState = step % 128;
        if (step % 2 == 0) {
            try {
                ((AsyncStore) null).superHashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * ValidityTask runs isValid with this key and ttl on the worker thread, and ValidityResult
     * passes the boolean to listener.
     */
    public final void checkValidAsync(final String key, final long ttlInMillis, final BoolListener listener) {
        getHandler().post(new ValidityTask(this, key, ttlInMillis, listener));
        int step = opState + 43;
        opCounter = step % 128;
        if (step % 2 != 0) {
            try {
                ((AsyncStore) null).superHashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // true when no time is stored for the key or the stored one is at least ttlInMillis old
    public final boolean isValid(String key, long ttlInMillis) {
        // Built with the same decodeString call that put uses, so it names the companion entry put
        // wrote.
        String trackingKey = key + decodeString(null, 127, null, "").intern();
        String storedStamp = store.readString(trackingKey);

        // A null stamp means no timestamp was stored, for example when the key was only ever
        // written with putRaw, and the method falls through to true.
        if (storedStamp != null) {
            int step = opState + 75;
            opCounter = step % 128;
            int parity = step % 2;
            long currentTime = StringUtils2.currentTimeMillis();
            // Throws NumberFormatException if the companion entry holds text that is not a long,
            // which can happen when it was written directly with putRaw.
            long storedTime = Long.parseLong(storedStamp);
            // The age is the difference between now and the stored time. With the stamp at 1000
            // and ttl 1000, a check at 1500 gives an age of 500, below the ttl, so it returns
            // false; a check at 2000 gives 1000, not below the ttl, so it returns true.
            if (currentTime - storedTime < ttlInMillis) {
                int innerStep = opCounter + 77;
                opState = innerStep % 128;
                int innerParity = innerStep % 2;
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the LocalStore value for key on the caller's thread; ReadStringTask uses it from the
     * worker thread.
     */
    public final String readString(String key) {
        int step = opState + 49;
        opCounter = step % 128;
        int parity = step % 2;
        String value = store.readString(key);
        int exitStep = opState + 19;
        opCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return value;
    }

    /**
     * Writes the value as given, with no companion timestamp.
     */
    public final void putRaw(String key, String value) {
        int step = opState + 119;
        opCounter = step % 128;
        if (step % 2 == 0) {
            store.put(key, value);
        } else {
            store.put(key, value);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int exitStep = opState + 125;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            try {
                int quotient = 52 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // decodes a string through the lookup table, from bytes, chars or codes depending on the flags
    public static String decodeString(String s, int a, int[] codes, String def) {
        try {
            Object encoded = def;
            Object source = s;
            if (def != null) {
                encoded = def.getBytes("");
                int step = opState + 123;
                opCounter = step % 128;
                int parity = step % 2;
            }
            byte[] base = (byte[]) encoded;
            char[] c = (char[]) (s != null ? s.toCharArray() : source);
            char[] t = table;
            int s1 = shift;
            boolean bytePath = useBytePath;
            int j = 0;
            if (bytePath) {
                int k = base.length;
                char[] imp = new char[k];
                int step = opCounter + 29;
                opState = step % 128;
                int parity = step % 2;
                int pos = 0;
                while (pos < k) {
                    int loopStep = opCounter + 81;
                    opState = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        imp[pos] = (char) (t[base[k << 0 >>> pos] % a] % s1);
                        pos += 78;
                        continue;
                    }
                    // The source is read back to front, so the output is reversed: with k = 3,
                    // imp[0] comes from base[2] and imp[2] from base[0]. Each source value plus a
                    // indexes table, and shift is subtracted from the result.
                    imp[pos] = (char) (t[base[k - 1 - pos] + a] - s1);
                    pos++;
                }
                return new String(imp);
            }
            if (useIndexPath) {
                int step = opState + 85;
                opCounter = step % 128;
                int parity = step % 2;
                int k = c.length;
                char[] imp = new char[k];
                while (j < k) {
                    int loopStep = opState + 101;
                    opCounter = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        imp[j] = (char) (t[c[k % 0 / j] + a] << s1);
                        j += 43;
                        continue;
                    }
                    // Same reversal over the chars of s, but here a is subtracted before indexing
                    // table.
                    imp[j] = (char) (t[c[k - 1 - j] - a] - s1);
                    j++;
                }
                return new String(imp);
            }
            int k = codes.length;
            char[] imp = new char[k];
            for (; j < k; j++) {
                // Codes path: reversed like the others, with a subtracted from each code before
                // the table lookup.
                imp[j] = (char) (t[codes[k - 1 - j] - a] - s1);
            }
            return new String(imp);
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, leaves the method unchanged and undeclared
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Touches no store data; each async write calls it on the worker thread after its put or
     * remove.
     */
    public static void reset() {
        int step = opCounter + 95;
        opState = step % 128;
        if (step % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, so a checked exception escapes
        // without being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }

    // public interface
    public interface StringListener { void onResult(String value); }
    /**
     * Callbacks for the async methods; each receives the result computed on the worker thread,
     * passed through BackgroundRunner.postToMain.
     */
    public interface MapListener    { void onResult(HashMap<String, String> map); }
    public interface DoneListener   { void onDone(); }
    public interface BoolListener   { void onResult(boolean valid); }

    private int superHashCode() {
        return super.hashCode();
    }
}
