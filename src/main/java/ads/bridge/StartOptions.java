/*
 * Holds three strings built by decode at construction, and appendWith joins the first with a
 * decoded separator and a suffix. decode copies a slice of cipherChars and applies optional steps
 * in a fixed order: a byte recurrence, a left rotation, a reversal and then a subtraction.
 */
package ads.bridge;

import java.io.UnsupportedEncodingException;

/**
 * Holds three string values; the first one can be joined with a decoded separator and a suffix.
 */
public final class StartOptions {
    public static char[] cipherChars;

    static {
        // Must precede decode, which copies from cipherChars; a null table would make
        // System.arraycopy throw.
        initCipher();
        decode(false, new int[]{}, "").intern();
    }

    public static void initCipher() {
        cipherChars = new char[]{};
    }

    public static String decode(final boolean x, final int[] y, final String w) {
        byte[] bArray = null;
        if (w != null) {
            try {
                bArray = w.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        // y holds the offset, the length, the amount to subtract and the rotation, so it needs at
        // least four entries.
        final int length = y[0];
        final int linit = y[1];
        final int cipherLen = y[2];
        final int rotation = y[3];
        final char[] cArray = new char[linit];
        System.arraycopy(cipherChars, length, cArray, 0, linit);
        char[] c = cArray;
        if (bArray != null) {
            char[] cArray2 = new char[linit];
            char cTemp = 0;
            for (int i = 0; i < linit; i++) {
                if (bArray[i] == 1) {
                    // Output is twice the char, plus 1 when the byte is 1, minus the previous
                    // output: c = 5 and previous 3 give 10 + 1 - 3 = 8.
                    cArray2[i] = (char) ((c[i] << 1) + 1 - cTemp);
                } else {
                    cArray2[i] = (char) ((c[i] << 1) - cTemp);
                }
                cTemp = cArray2[i];
            }
            c = cArray2;
        }
        if (rotation > 0) {
            final char[] cArray3 = new char[linit];
            System.arraycopy(c, 0, cArray3, 0, linit);
            // Left rotation: "abcde" with rotation 2 becomes "cdeab".
            System.arraycopy(cArray3, 0, c, linit - rotation, rotation);
            System.arraycopy(cArray3, rotation, c, 0, linit - rotation);
        }
        if (x) {
            final char[] cArray5 = new char[linit];
            for (int i = 0; i < linit; i++) {
                cArray5[i] = c[linit - i - 1];
            }
            c = cArray5;
        }
        if (cipherLen > 0) {
            int cTemp = 0;
            while (cTemp < linit) {
                c[cTemp] -= y[2];
                cTemp++;
            }
        }
        return new String(c);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the checked exception propagate unchanged.
        throw (T) thrown;
    }

    public String first;
    public String second;
    public String third;

    public StartOptions() {
        first = decode(true, new int[]{}, "").intern();
        second = decode(true, new int[]{}, "").intern();
        third = decode(false, new int[]{}, "").intern();
    }

    public final String getFirst() {
        return first;
    }

    public final void setFirst(String first) {
        this.first = first;
    }

    public final String getSecond() {
        return second;
    }

    public final void setSecond(String second) {
        this.second = second;
    }

    public final String getThird() {
        return third;
    }

    public final String appendWith(String additional) {
        // A null first or additional becomes empty, so the separator always appears.
        return (first != null ? first : "") + decode(true, new int[]{}, "").intern()
                + (additional != null ? additional : "");
    }

}
