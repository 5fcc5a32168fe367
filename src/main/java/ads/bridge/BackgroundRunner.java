/*
 * Routes Runnables either to the main thread or to one shared worker thread, using Android
 * Handlers. The main-thread Handler is built in a static initializer. That initializer runs only
 * after initCipherTable has set the table, shift and mode flags that decodeString reads. The
 * worker Handler is created on first use inside the synchronized getWorkerHandler, which both
 * worker-posting methods call. The posting methods hand work to a Handler queue and return at
 * once. runOnMainThread instead runs the task inline when the caller is already on the main
 * looper. decodeString supplies the worker thread's name.
 */
package ads.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.soomla.traceback.SafeRunnable;

public final class BackgroundRunner {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread; it is
     * assigned in the second static block.
     */
    public static Handler mainHandler;
    /**
     * Stays null until the first getWorkerHandler call, which creates it under the class lock.
     */
    public static Handler workerHandler;
    public static int cursor = 1;
    public static boolean reversed;
    public static boolean plainMode;
    /**
     * The table, shift and the two mode flags below are all set by initCipherTable and read only
     * by decodeString to pick and run its decoding path.
     */
    public static char[] cipherTable;
    public static int cipherShift;
    public static int nextCursor;

    static {
        // Static blocks run in textual order, so these fields are set before the Handler block and
        // before any static method of the class can be called.
        initCipherTable();
    }

    static {
        // Looper.getMainLooper works from any thread, so the class can be initialized off the UI
        // thread and still target it.
        mainHandler = new Handler(Looper.getMainLooper());
        int i = cursor + 45;
        nextCursor = i % 128;
        if (i % 2 != 0) {
            BackgroundRunner backgroundRunner = null;
            try {
                backgroundRunner.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns the main-thread Handler created during class initialization.
     */
    public static Handler getMainHandler() {
        Handler handler;
        int i = cursor + 93;
        nextCursor = i % 128;
        if ((i % 2 != 0 ? (char) 17 : ':') != 17) {
            handler = mainHandler;
        } else {
            handler = mainHandler;
            try {
                int i2 = 8 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return handler;
    }

    /**
     * Queues the task on the worker thread and returns immediately; the first call also creates
     * that thread through getWorkerHandler.
     */
    public static void postToWorker(Runnable runnable) {
        int i = nextCursor + 89;
        cursor = i % 128;
        if ((i % 2 != 0 ? 'X' : (char) 25) != 'X') {
            BackgroundRunner backgroundRunner = null;
            getWorkerHandler().post(runnable);
            try {
                backgroundRunner.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            getWorkerHandler().post(runnable);
        }
        int i2 = nextCursor + 113;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            Object[] objArr = null;
            int length = objArr.length;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Lazily starts one HandlerThread and binds a Handler to its looper. Because the method is
     * static synchronized, the null check and creation happen under the class lock, so first
     * callers racing each other still share a single thread.
     */
    public static synchronized Handler getWorkerHandler() {
        int i = nextCursor + 117;
        cursor = i % 128;
        int i1 = i % 2;
        if (workerHandler == null) {
            HandlerThread handlerThread = new HandlerThread(decodeString(null, 127, null, "").intern());
            // The thread must be started before getLooper, which waits until the new thread has
            // prepared its looper; on a thread that is not alive getLooper returns null.
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
            int i2 = nextCursor + 69;
            cursor = i2 % 128;
            int i3 = i2 % 2;
        }
        return workerHandler;
    }

    /**
     * Always enqueues, even when called on the main thread, so the task runs after the current
     * message finishes rather than inline.
     */
    public static void postToMain(Runnable runnable) {
        int i = nextCursor + 125;
        cursor = i % 128;
        int i2 = i % 2;
        mainHandler.post(runnable);
        int i3 = cursor + 69;
        nextCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The delay j is in milliseconds of uptime as Handler measures it; a zero or negative delay
     * makes the task due at once, but it still waits in the queue.
     */
    public static void postToMainDelayed(SafeRunnable runnable, long j) {
        int i = nextCursor + 95;
        cursor = i % 128;
        int i2 = i % 2;
        mainHandler.postDelayed(runnable, j);
        int i3 = cursor + 43;
        nextCursor = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 14 : 'a') == 14) {
            BackgroundRunner backgroundRunner = null;
            try {
                backgroundRunner.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        int i = nextCursor + 27;
        cursor = i % 128;
        int i2 = i % 2;
        // When the caller's looper is the main looper the task runs synchronously; from any other
        // thread, including one without a looper, where myLooper is null, it is posted to
        // mainHandler instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int i3 = nextCursor + 103;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            runnable.run();
            int i5 = cursor + 113;
            nextCursor = i5 % 128;
            if (i5 % 2 == 0) {
                return;
            }
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
            return;
        }
        mainHandler.post(runnable);
    }

    /**
     * Like postToWorker, but the task becomes due on the worker queue only after j milliseconds.
     */
    public static void postToWorkerDelayed(Runnable runnable, long j) {
        int i = cursor + 77;
        nextCursor = i % 128;
        if ((i % 2 == 0 ? 'B' : '$') == 'B') {
            getWorkerHandler().postDelayed(runnable, j);
        } else {
            getWorkerHandler().postDelayed(runnable, j);
            try {
                BackgroundRunner backgroundRunner = null;
                backgroundRunner.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = nextCursor + 39;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    // Maps each source element through the cipher table, reading the source back to front
    public static String decodeString(int[] codes, int offset, String charSource, String byteSource) {
        // Any Throwable here, including the checked exception getBytes can declare, is passed to
        // rethrow so it escapes unchanged without a throws clause.
        try {
            Object bytesObj = byteSource;
            Object charsObj = charSource;
            if (byteSource != null) {
                int i1 = nextCursor + 35;
                cursor = i1 % 128;
                if ((i1 % 2 == 0 ? 89 : 78) != 89) {
                    // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so bytes.length
                    // equals byteSource.length(); chars above 255 become the byte '?'.
                    bytesObj = byteSource.getBytes("ISO-8859-1");
                } else {
                    bytesObj = byteSource.getBytes("ISO-8859-1");
                    try {
                        BackgroundRunner backgroundRunner = null;
                        backgroundRunner.hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            byte[] bytes = (byte[]) bytesObj;
            if (charSource != null) {
                int i1 = cursor + 37;
                nextCursor = i1 % 128;
                if (i1 % 2 != 0) {
                    charsObj = charSource.toCharArray();
                    try {
                        Object[] objArr = null;
                        int length = objArr.length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    charsObj = charSource.toCharArray();
                }
            }
            char[] chars = (char[]) charsObj;
            char[] table = cipherTable;
            int shift = cipherShift;
            // Three paths are chosen here: plainMode reads the byte array, reversed reads the char
            // array, and the remaining case reads the int codes. The table fields are copied into
            // locals once before looping.
            boolean plain = plainMode;
            int index = 0;
            if (!plain) {
                if (reversed) {
                    int length = chars.length;
                    char[] cArr = new char[length];
                    for (; index < length; index++) {
                        int i2 = cursor + 53;
                        nextCursor = i2 % 128;
                        int i3 = i2 % 2;
                        // Output position index takes input position length-1-index, so for length
                        // 3 the output is built from positions 2, 1, 0. Each input value minus
                        // offset indexes the table, and shift is subtracted from the char found
                        // there.
                        cArr[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                    }
                    return new String(cArr);
                }
                int length = codes.length;
                char[] cArr = new char[length];
                for (; index < length; index++) {
                    // Same mirrored mapping over the int codes, so codes must be non-null whenever
                    // this path is taken.
                    cArr[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
                return new String(cArr);
            }
            int i2 = nextCursor + 33;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            int length = bytes.length;
            char[] cArr = new char[length];
            while (index < length) {
                int i4 = cursor + 97;
                nextCursor = i4 % 128;
                if (i4 % 2 != 0) {
                    cArr[index] = (char) (table[bytes[length * 1 >> index] + offset] << shift);
                    index += 82;
                    continue;
                }
                // On this path offset is added, not subtracted. With shift set to 60 by
                // initCipherTable, a byte 10 with offset 2 yields table[12] - 60, truncated to 16
                // bits by the cast. Java bytes are signed, so chars 128–255 arrive as −128…−1, and
                // offset must keep the index non-negative.
                cArr[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                index++;
            }
            return new String(cArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Selects decodeString's path through the shared fields: with plainMode true the byte-array
     * branch runs and reversed is never consulted.
     */
    public static void initCipherTable() {
        cipherShift = 60;
        cipherTable = new char[]{};
        reversed = true;
        plainMode = true;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable leaves as itself, checked or not. The
     * RuntimeException return type lets callers write "throw rethrow(th)" so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
