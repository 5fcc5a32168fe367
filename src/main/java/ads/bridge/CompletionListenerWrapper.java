/*
 * Wraps a MediaPlayer completion listener so that a CompletionCallback is told of each completion
 * before the wrapped listener runs. The wrapped listener comes from ValueHolder through get() and
 * may be null. A Throwable thrown inside the callback's try block goes to ErrorReporter with the
 * flag false instead of propagating. decodeString builds strings by walking an input in reverse
 * and mapping each element through the alphabet table using shift and offset, and enabledB and
 * enabledA choose which input it reads. All methods step the static state and sequence counters
 * modulo 128.
 */
package ads.bridge;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

public final class CompletionListenerWrapper extends ValueHolder<OnCompletionListener> implements OnCompletionListener {
    public CompletionCallback callback;
    public static int state;
    public static int sequence = 1;
    public static char[] alphabet = new char[]{};
    public static int offset = 18;
    public static boolean enabledA = true;
    public static boolean enabledB = true;

    public CompletionListenerWrapper(OnCompletionListener value, CompletionCallback callbackValue) {
        super(value);
        this.callback = callbackValue;
    }

    /**
     * Rethrows any Throwable without a checked-exception declaration. Because the cast to T is
     * unchecked, a checked exception such as the one getBytes can throw leaves decodeString
     * without a throws clause. The return type only lets callers write throw sneakyThrow(ex).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable toss) throws T {
        throw (T) toss;
    }

    public static String decodeString(String text, int shift, int[] codes, String encoded) {
        try {
            byte[] byteArray = null;
            int step = sequence + 125;
            state = step % 128;
            if (encoded != null) {
                int next = state + 91;
                sequence = next % 128;
                byteArray = encoded.getBytes("");
            }
            int index = 0;
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = alphabet;
            int shiftOffset = offset;
            // enabledB starts true, and while it stays true only the byte path runs and text and
            // codes are ignored.
            if (enabledB) {
                int length = byteArray.length;
                char[] array3 = new char[length];
                int pos = 0;
                while (pos < length) {
                    int next = state + 37;
                    sequence = next % 128;
                    if (next % 2 != 0) {
                        // Bytes are read from the end, so position pos takes byte length-1-pos:
                        // with length 3, position 0 uses byte 2. Each byte plus shift indexes the
                        // table, and offset is then subtracted.
                        array3[pos] = (char) (table[byteArray[length - 1 - pos] + shift] - shiftOffset);
                        pos++;
                    } else {
                        array3[pos] = (char) (table[byteArray[length + 0 << pos] * shift] >> shiftOffset);
                        pos += 34;
                    }
                    int after = sequence + 15;
                    state = after % 128;
                }
                return new String(array3);
            }

            // The codes path runs only when both flags are false. With enabledB false and enabledA
            // true, the char path below runs instead.
            if (!enabledA) {
                int length = codes.length;
                char[] array3 = new char[length];
                while (index < length) {
                    int next = sequence + 33;
                    state = next % 128;
                    if (next % 2 != 0) {
                        array3[index] = (char) (table[codes[length << 0 >>> index] - shift] * shiftOffset);
                        index += 114;
                        continue;
                    }
                    // The same reversed lookup as the byte path, except that shift is subtracted
                    // before indexing.
                    array3[index] = (char) (table[codes[length - 1 - index] - shift] - shiftOffset);
                    index++;
                }
                String decoded = new String(array3);
                int after = state + 11;
                sequence = after % 128;
                return decoded;
            }

            int length = chars.length;
            char[] array3 = new char[length];
            while (index < length) {
                int next = sequence + 17;
                state = next % 128;
                if (next % 2 == 0) {
                    // The char path applies the same reversal to the chars of text.
                    array3[index] = (char) (table[chars[length - 1 - index] - shift] - shiftOffset);
                    index++;
                    continue;
                }
                array3[index] = (char) (table[chars[length + 1 >> index] + shift] >>> shiftOffset);
                index += 17;
            }
            return new String(array3);
        }
        catch(Throwable ex){
            throw sneakyThrow(ex);
        }
    }

    @Override  // android.media.MediaPlayer$OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        int step = sequence + 17;
        state = step % 128;
        try {
            if (step % 2 != 0) {
                this.callback.onMediaCompleted(this, player);
                ((CompletionListenerWrapper) null).superHashCode();
            } else {
                this.callback.onMediaCompleted(this, player);
            }
        }
        catch(Throwable e) {
            ErrorReporter.report(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e, false);
        }

        // Delegates after the callback so the original listener still receives the completion.
        // This step is skipped when no listener was wrapped.
        if (this.get() != null) {
            int next = sequence + 107;
            state = next % 128;
            this.get().onCompletion(player);
        }
    }

    // calls the superclass hashCode on the given instance
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Receives the wrapper along with the player, so an implementation can reach the wrapped
     * listener through get().
     */
    public interface CompletionCallback {
        void onMediaCompleted(CompletionListenerWrapper wrapper, MediaPlayer player);
    }
}
