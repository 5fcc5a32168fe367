/*
 * Base Runnable that runs the subclass's safeRun and keeps any Throwable from leaving run. A
 * caught Throwable goes to onThrowableCaught, which reports it through ErrorReporter and writes
 * two error lines through LogUtils, each with the concrete class name. Anything thrown while
 * reporting is swallowed. Message texts come from decodeText, which rebuilds each string from the
 * static code tables using the caller's index, delta, mask, length and first-character arguments.
 * The static counters are shared by every instance and updated without locking.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

public abstract class ErrorLoggingRunnable implements Runnable {
    /**
     * Fallback table that decodeText reads only when codeBytes is null.
     */
    public static short[] codeShorts;
    public static int guardIndex;
    public static int guardCounter = 1;
    public static byte[] codeBytes = {};
    /**
     * charBase, lengthBase and indexBase are added to the caller's firstChar, lengthDelta and
     * index arguments, so call sites pass values already offset by them.
     */
    public static int charBase = -1624402544;
    public static int lengthBase = 101;
    public static int indexBase = -1920875960;

    // Decodes an obfuscated string literal from the code tables.
    public static String decodeText(int index, short delta, byte mask, int lengthDelta, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // Every call in this class passes lengthDelta -102, so with lengthBase 101 the length is
        // -1 and the real length is read from the table below.
        int length = lengthDelta + ErrorLoggingRunnable.lengthBase;
        int lookup;
        if (length == -1) {
            int step = guardCounter + 99;
            guardIndex = step % 128;
            int parity = step % 2;
            lookup = 1;
        } else {
            lookup = 0;
        }
        if (lookup != 0) {
            if (ErrorLoggingRunnable.codeBytes != null) {
                int step = guardCounter + 63;
                guardIndex = step % 128;
                length = (byte) ((step % 2 != 0 ? 0 : 1) != 0 ? ErrorLoggingRunnable.codeBytes[indexBase + index] + ErrorLoggingRunnable.lengthBase : ErrorLoggingRunnable.codeBytes[index % indexBase] * ErrorLoggingRunnable.lengthBase);
            } else {
                length = (short) (ErrorLoggingRunnable.codeShorts[indexBase + index] + ErrorLoggingRunnable.lengthBase);
            }
        }
        // A length of zero or less yields an empty string.
        if ((length > 0 ? 53 : 30) == 53) {
            int step = guardCounter + 9;
            guardIndex = step % 128;
            int parity = step % 2;
            // The first char is firstChar plus charBase. Each later char is the previous char
            // combined with one masked table entry. In the branches that step by -1, pos walks
            // backward through this string's slice.
            int pos = index + length - 2 + indexBase + (lookup != 0 ? 1 : 0);
            char c = (char) (firstChar + charBase);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                int next;
                int value;
                short shifted;
                if (ErrorLoggingRunnable.codeBytes != null) {
                    int step2 = guardCounter + 35;
                    guardIndex = step2 % 128;
                    if ((step2 % 2 != 0 ? 0 : 1) != 1) {
                        byte[] bytes = ErrorLoggingRunnable.codeBytes;
                        next = pos + 6;
                        value = c - ((byte) (bytes[pos] / delta) ^ mask);
                    } else {
                        byte[] bytes = ErrorLoggingRunnable.codeBytes;
                        next = pos - 1;
                        shifted = (byte) (bytes[pos] + delta);
                        value = c + (shifted ^ mask);
                    }
                } else {
                    short[] shorts = ErrorLoggingRunnable.codeShorts;
                    next = pos - 1;
                    shifted = (short) (shorts[pos] + delta);
                    value = c + (shifted ^ mask);
                }
                c = (char) value;
                pos = next;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Overridable hook that run calls for each Throwable from safeRun. The runtime class name is
     * added to the messages so the failing subclass can be told apart. The cause is passed to both
     * ErrorReporter.logWithCause and LogUtils.LogError.
     */
    public void onThrowableCaught(Throwable error) {
        ErrorReporter.logWithCause(decodeText(1920875960, (short) 0, (byte) 18, -102, 1624402627).intern(), decodeText(1920875981, (short) 0, (byte) 21, -102, 1624402613).intern() + getClass().getName(), decodeText(1920875996, (short) 0, (byte) 20, -102, 1624402611).intern() + getClass().getName() + decodeText(1920876002, (short) 0, (byte) -104, -102, 1624402585).intern(), error);
        LogUtils.LogError(decodeText(1920875960, (short) 0, (byte) 18, -102, 1624402627).intern(), decodeText(1920875981, (short) 0, (byte) 21, -102, 1624402613).intern() + getClass().getName());
        LogUtils.LogError(decodeText(1920875960, (short) 0, (byte) 18, -102, 1624402627).intern(), decodeText(1920876003, (short) 0, (byte) -127, -102, 1624402612).intern(), error);
        int step = guardIndex + 93;
        guardCounter = step % 128;
        if ((step % 2 == 0 ? 7 : 92) != 7) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void run() {
        int step = guardCounter + 51;
        guardIndex = step % 128;
        int parity = step % 2;
        // Catching Throwable, not just Exception, keeps errors inside this task. A second failure
        // inside the handler is dropped, so run still returns normally.
        try {
            safeRun();
        } catch (Throwable th) {
            try {
                onThrowableCaught(th);
            } catch (Throwable th2) {
            }
            return;
        }
        int step2 = guardCounter + 7;
        guardIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((ErrorLoggingRunnable) null).superHashCode();
                return;
            } catch (Throwable th3) {
                throw th3;
            }
        }
    }

    /**
     * Subclasses put their work here. Any exception it throws is handled by run rather than by the
     * caller's thread.
     */
    public abstract void safeRun() throws Exception;

    private int superHashCode() {
        return super.hashCode();
    }
}
