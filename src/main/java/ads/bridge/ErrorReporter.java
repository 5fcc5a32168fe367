/*
 * Routes error reports to LogUtils and to an EventDispatcher held by a weak reference. The public
 * entry points read a caller line number from the current thread's stack trace and log through
 * LogUtils. They then forward to dispatchLog, which calls trackSampled, or in logMessage's case
 * call the dispatcher's track directly. The dispatcher is looked up on each report, so when it has
 * been collected or was never set, reports reach LogUtils only. Most entry points catch every
 * Throwable, so a failed report does not reach the caller. cycleIndex and cycleSeed are static
 * state updated modulo 128, and their parity picks stack frames and branches.
 */
package ads.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.soomla.traceback.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ErrorReporter {
    public static int cipherMask = 0x47;
    public static int cycleIndex = 0;
    public static int cycleSeed = 1;
    public static char[] keyChars = {};
    public static boolean useBitfield = true;
    public static boolean useByteStream = true;
    /**
     * Weak, so registering a dispatcher does not keep it alive.
     */
    public static WeakReference<EventDispatcher> listenerRef;

    /**
     * Replaces any earlier dispatcher.
     */
    public static void setListener(EventDispatcher listener) {
        listenerRef = new WeakReference<>(listener);
        int step = cycleSeed + 123;
        cycleIndex = step % 128;
        if (step % 2 != 0) {
            // deliberately fails on this branch
            ((ErrorReporter) null).baseHashCode();
        }
    }

    /**
     * Logs the level and root through either ExtLogError (state true) or LogError with the line
     * number (state false), then forwards to dispatchLog. The code flag is passed on to
     * trackSampled.
     */
    public static void logWithStack(String level, String root, Throwable ex, boolean state, boolean code) {
        int step = cycleSeed + 7;
        cycleIndex = step % 128;

        int number;
        try {
            if (step % 2 != 0) {
                // Frame 2 or 4 is chosen by parity; a stack too short for that index throws, and
                // the catch turns that into a silent return.
                number = Thread.currentThread().getStackTrace()[2].getLineNumber();
            } else {
                number = Thread.currentThread().getStackTrace()[4].getLineNumber();
            }
            if (state) {
                int next = cycleSeed + 7;
                cycleIndex = next % 128;
                if (next % 2 != 0) {
                    LogUtils.ExtLogError(level, root);
                    // deliberately fails on this branch
                    Object[] array = null;
                    int n = array.length;
                    if (ex != null) {
                        LogUtils.LogError(level, decodeText(null, 127, null, "").intern(), ex);
                    }
                } else {
                    LogUtils.ExtLogError(level, root);
                    if (ex != null) {
                        LogUtils.LogError(level, decodeText(null, 127, null, "").intern(), ex);
                    }
                }
            } else {
                LogUtils.LogError(level, new StringBuilder().append(decodeText(null, 127, null, "").intern()).append(number).toString());
                LogUtils.LogError(level, root, ex);
            }

            // Passes arch false so dispatchLog does not log a second time.
            dispatchLog(level, root, new StringBuilder().append(decodeText(null, 127, null, "").intern()).append(number).toString(), number, ex, null, false, code);
        } catch (Throwable ignored) {
            return;
        }
        int last = cycleIndex + 105;
        cycleSeed = last % 128;
    }

    /**
     * Always forwards with code set to false.
     */
    public static void logError(String root, String deviceId, Throwable ex, boolean state) {
        int step = cycleSeed + 45;
        cycleIndex = step % 128;
        try {
            logWithStack(root, deviceId, ex, state, false);
        } catch (Throwable ignored) {
            return;
        }
        int next = cycleIndex + 15;
        cycleSeed = next % 128;
    }

    public static void report(String root, String message, Throwable ex, boolean state) {
        logError(root, message, ex, state);
    }

    /**
     * Casts details before entering logWithObject's try, so a non-JSONObject here throws
     * ClassCastException to the caller.
     */
    public static void report(String category, String message, String count, Throwable ex, Object details) {
        logWithObject(category, message, count, ex, (JSONObject) details);
    }

    /**
     * Parity picks the frame and the code flag together: frame 2 goes with true, frame 4 with
     * false.
     */
    public static void logWithCause(String category, String root, String customer, Throwable ex) {
        int step = cycleSeed + 115;
        cycleIndex = step % 128;
        try {
            if (step % 2 != 0) {
                dispatchLog(category, root, customer, Thread.currentThread().getStackTrace()[2].getLineNumber(), ex, null, false, true);
            } else {
                dispatchLog(category, root, customer, Thread.currentThread().getStackTrace()[4].getLineNumber(), ex, null, false, false);
            }
        } catch (Throwable ignored) {
            return;
        }
        int next = cycleSeed + 31;
        cycleIndex = next % 128;
    }

    /**
     * Reads frame 5 and passes arch true, so dispatchLog appends the line number to the message
     * and logs it itself.
     */
    public static void logWithObject(String category, String message, String count, Throwable ex, JSONObject cpuInfo) {
        int step = cycleIndex + 1;
        cycleSeed = step % 128;
        try {
            dispatchLog(category, message, count, Thread.currentThread().getStackTrace()[5].getLineNumber(), ex, cpuInfo, true, false);
        } catch (Throwable ignored) {
            return;
        }
        int next = cycleSeed + 29;
        cycleIndex = next % 128;
    }

    /**
     * When arch is set, the line number key is appended to parent before logging. parent is then
     * passed on to trackSampled along with the stack-trace text of ex.
     */
    public static void dispatchLog(String category, String root, String parent, int key, Throwable ex, JSONObject object, boolean arch, boolean code) {
        EventDispatcher candidate;
        try {
            if(arch) {
                parent = new StringBuilder()
                        .append(parent)
                        .append(decodeText(null, 127, null, "").intern())
                        .append(key).toString();
                LogUtils.LogError(category, new StringBuilder().append(root).append(decodeText(null, 127, null, "").intern()).append(parent).append(decodeText(null, 127, null, "").intern()).toString(), ex);
            }

            // If setListener was never called, listenerRef is null; the call throws and the catch
            // returns without dispatching.
            candidate = listenerRef.get();
        } catch (Throwable ignored) {
            return;
        }
        if (candidate != null) {
            int step = cycleIndex + 107;
            cycleSeed = step % 128;
            try {
                candidate.trackSampled(category, root, parent, Log.getStackTraceString(ex), object, code);
            } catch (Throwable ignored) {
                return;
            }
            int next = cycleSeed + 11;
            cycleIndex = next % 128;
        }

        int last = cycleSeed + 65;
        cycleIndex = last % 128;
    }

    /**
     * Logs a message whose levels text gets the caller line number appended. The logged line joins
     * message and detail, but track receives message and detail separately.
     */
    public static void logMessage(String root, String message, String levels, String detail) {
        int step = cycleSeed + 81;
        cycleIndex = step % 128;
        StringBuilder builder;
        String suffix;
        try {
            int l;
            if (step % 2 == 0) {
                l = Thread.currentThread().getStackTrace()[4].getLineNumber();
            } else {
                l = Thread.currentThread().getStackTrace()[3].getLineNumber();
            }
            // An empty or null levels string ends the call before anything is logged or
            // dispatched.
            if (TextUtils.isEmpty(levels)) {
                return;
            }

            levels = new StringBuilder()
                    .append(levels)
                    .append(decodeText(null, 127, null, "").intern())
                    .append(l).toString();
            LogUtils.LogError(root, new StringBuilder()
                    .append(decodeText(null, 127, null, "")
                            .intern()).append(levels)
                    .append(decodeText(null, 127, null, "")
                            .intern()).toString());
            builder = new StringBuilder().append(message);
            // With no detail, the message is logged on its own.
            if (detail == null) {
                suffix = "";
            } else {
                suffix = new StringBuilder().append(decodeText(null, 127, null, "").intern()).append(detail).toString();
                int next = cycleIndex + 35;
                cycleSeed = next % 128;
            }
        } catch (Throwable ignored) {
            return;
        }
        try {
            LogUtils.LogError(root, builder.append(suffix).toString());
            EventDispatcher dispatcher = listenerRef.get();
            if (dispatcher == null) {
                return;
            }
            dispatcher.track(root, message, levels, detail);
        } catch (Throwable ignored) {
            return;
        }
        int last = cycleSeed + 47;
        cycleIndex = last % 128;
    }

    /**
     * Follows getCause until it returns null; th must be non-null.
     */
    public static Throwable getRootCause(Throwable th) {
        while (th.getCause() != null) {
            int step = cycleIndex + 59;
            cycleSeed = step % 128;
            th = th.getCause();
        }
        int step = cycleSeed + 39;
        cycleIndex = step % 128;
        if (step % 2 != 0) {
            // deliberately fails on this branch
            Object[] array = null;
            int n = array.length;
        }
        return th;
    }

    /**
     * Builds a string of the same length as its input, reading the input from the end backward.
     * Each char is taken from keyChars at the input value offset by seed (added for bytes,
     * subtracted for chars and ints), minus cipherMask. useByteStream takes priority over
     * useBitfield, and nums is used only when both are false.
     */
    public static String decodeText(String encoded, int seed, int[] nums, String base64) {
        try {
            byte[] byteArray = base64 != null ? base64.getBytes("") : null;
            char[] charArray = null;
            if (encoded != null) {
                charArray = encoded.toCharArray();
                int step = cycleIndex + 17;
                cycleSeed = step % 128;
            }
            char[] letterArray = keyChars;
            int val = cipherMask;
            int j = 0;
            if (useByteStream) {
                int length = byteArray.length;
                char[] decoded = new char[length];
                for (; j < length; j++) {
                    decoded[j] = (char) (letterArray[byteArray[length - 1 - j] + seed] - val);
                }
                String text = new String(decoded);
                int step = cycleSeed + 41;
                cycleIndex = step % 128;
                if (step % 2 != 0) {
                    // deliberately fails on this branch
                    ((ErrorReporter) null).baseHashCode();
                }
                return text;
            }

            if (useBitfield) {
                int step = cycleSeed + 55;
                cycleIndex = step % 128;
                int length = charArray.length;
                char[] decoded = new char[length];
                for (; j < length; j++) {
                    decoded[j] = (char) (letterArray[charArray[length - 1 - j] - seed] - val);
                }
                return new String(decoded);
            }

            int length = nums.length;
            char[] decoded = new char[length];
            for (; j < length; j++) {
                decoded[j] = (char) (letterArray[nums[length - 1 - j] - seed] - val);
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            // Any failure is rethrown as it is, including checked exceptions, without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
