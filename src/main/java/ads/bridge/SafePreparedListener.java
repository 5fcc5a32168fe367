package ads.bridge;

import android.media.MediaPlayer;

public final class SafePreparedListener extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    public static char gridKey = '\u0005';
    public static int guardIndex;
    public static int guardCounter = 1;
    public static char[] gridAlphabet = {};
    public PreparedCallback callback;

    public interface PreparedCallback {
        void invoke(SafePreparedListener safePreparedListener, MediaPlayer mediaPlayer);
    }

    public SafePreparedListener(MediaPlayer.OnPreparedListener target, PreparedCallback callback2) {
        super(target);
        this.callback = callback2;
    }

    // Decodes an obfuscated string literal with a grid cipher over character pairs.
    public static String decodeString(byte shift, String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] table = SafePreparedListener.gridAlphabet;
        char key = SafePreparedListener.gridKey;
        char[] output = new char[length];
        if ((length % 2 != 0 ? 1 : 0) != 0) {
            int step = guardCounter + 65;
            SafePreparedListener.guardIndex = step % 128;
            int parity = step % 2;
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                int step = guardCounter + 103;
                SafePreparedListener.guardIndex = step % 128;
                char first;
                char second;
                samePair: {
                    if (step % 2 != 0) {
                        first = input[pos];
                        second = input[pos / 1];
                        if (first == second) {
                            break samePair;
                        }
                    } else {
                        first = input[pos];
                        second = input[pos + 1];
                        if ((first == second ? 0 : 1) == 0) {
                            break samePair;
                        }
                    }
                    int row1 = IntMath.row(first, key);
                    int column1 = IntMath.column(first, key);
                    int row2 = IntMath.row(second, key);
                    int column2 = IntMath.column(second, key);
                    if ((column1 == column2 ? 60 : 37) != 60) {
                        if ((row1 == row2 ? 0 : 1) != 1) {
                            // same row: shift both columns
                            int shifted1 = IntMath.advance(column1, key);
                            int shifted2 = IntMath.advance(column2, key);
                            int cell1 = IntMath.index(row1, shifted1, key);
                            int cell2 = IntMath.index(row2, shifted2, key);
                            output[pos] = table[cell1];
                            output[pos + 1] = table[cell2];
                            continue;
                        }
                        // different row and column: swap the columns
                        int cell1 = IntMath.index(row1, column2, key);
                        int cell2 = IntMath.index(row2, column1, key);
                        output[pos] = table[cell1];
                        output[pos + 1] = table[cell2];
                        continue;
                    }
                    // same column: shift both rows
                    int shifted1 = IntMath.advance(row1, key);
                    int shifted2 = IntMath.advance(row2, key);
                    int cell1 = IntMath.index(shifted1, column1, key);
                    int cell2 = IntMath.index(shifted2, column2, key);
                    output[pos] = table[cell1];
                    output[pos + 1] = table[cell2];
                    continue;
                }
                output[pos] = (char) (first - shift);
                output[pos + 1] = (char) (second - shift);
            }
        }
        String result = new String(output);
        int step = SafePreparedListener.guardIndex + 69;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            try {
                int trap = 3 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int zero = 0;
        try {
            this.callback.invoke(this, mp);
        } catch (Throwable ex) {
            ErrorReporter.report(decodeString((byte) 83, "", 34).intern(), decodeString((byte) 6, "", 31).intern(), ex, false);
        }
        if ((get() != null ? 89 : 85) == 89) {
            int step = SafePreparedListener.guardIndex + 41;
            guardCounter = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
                get().onPrepared(mp);
            } else {
                get().onPrepared(mp);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int step = SafePreparedListener.guardIndex + 61;
        guardCounter = step % 128;
        int parity = step % 2;
    }
}
