/*
 * Saves an install referrer string, taken from an Intent extra, into preferences that StringUtils2
 * supplies, and as an AttributionProvider, load reads it back and posts a SendTask through
 * BackgroundRunner. That task uses parseReferrer to split the referrer into key/value pairs, sends
 * them, and then calls clearStoredReferrer. The static branchCounter and branchSeed fields are
 * shared by every method here: each update stores another value plus a constant, reduced mod 128,
 * and the parity of that sum picks a branch, some of which throw. Every string is produced by
 * decode from encodedChars.
 */
package ads.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soomla.traceback.LogUtils;

import java.util.HashMap;
import java.util.Map;

public final class ReferrerTracker implements AttributionProvider {

    /**
     * The modulo keeps both counters in 0..127, and because 128 is even, a sum and its remainder
     * always have the same parity.
     */
    public static int branchCounter;
    public static int branchSeed = 1;
    /**
     * Source table for decode: each call copies a slice of it, chosen by offset and length.
     */
    public static char[] encodedChars = {};

    /**
     * Splits s into pairs on one separator and each pair on a second one, which String.split
     * treats as regular expressions. parts[0] becomes the key and parts[1] the value. A repeated
     * key keeps its last value, and any parts after the second are dropped.
     */
    public static Map<String, String> parseParams(String s) {
        Map<String, String> params = new HashMap<>();
        String[] pairs = s.split(decode(false, new int[]{}, "").intern());
        int length = pairs.length;
        for (int i = 0; i < length; i++) {
            // The counter updates in this loop never change the map that is returned.
            int flow = branchCounter + 117;
            branchSeed = flow % 128;
            String pair = pairs[i];
            try {
                String[] parts = pair.split(decode(true, new int[]{}, "").intern());
                params.put(parts[0], parts[1]);
            } catch (Exception e) {
                LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                        new StringBuilder()
                                .append(decode(false, new int[]{}, "").intern())
                                .append(pair)
                                .toString(), e);
                continue;
            }
            int step = branchCounter + 81;
            branchSeed = step % 128;
        }
        return params;
    }

    /**
     * Delegates to parseParams, and the counter parity decides whether the method returns.
     * Example: with branchCounter 0, flow is 97, which is odd, so the first check is skipped;
     * branchSeed becomes 97, step is 142, branchCounter becomes 14, and because 142 is even,
     * params is returned.
     */
    public static Map parseReferrer(String s) {
        int flow = branchCounter + 97;
        branchSeed = flow % 128;
        boolean even = flow % 2 == 0;
        Map<String, String> params = parseParams(s);
        if (even) {
            // throws NullPointerException
            ((ReferrerTracker) null).superHashCode();
        }
        int step = branchSeed + 45;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            return params;
        }
        // throws NullPointerException
        ((ReferrerTracker) null).superHashCode();
        return params;
    }

    /**
     * Keeps only the first referral it sees. It returns early when a value is already stored, when
     * the extra is absent, or when reading fails, and it logs any Throwable. Example: with
     * branchSeed 1, flow is 50, which is even, so a null intent ends the call here.
     */
    public static void saveStoredReferral(Context context, Intent intent) {
        int flow = branchSeed + 49;
        branchCounter = flow % 128;
        if (flow % 2 == 0) {
            if (intent == null) {
                return;
            }
        } else {
            try {
                // throws NullPointerException
                ((ReferrerTracker) null).superHashCode();
                if (intent == null) {
                    return;
                }
            } catch (Throwable e) {
                LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                        decode(false, new int[]{}, "").intern());
                LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                        decode(true, new int[]{}, "").intern(), e);
                return;
            }
        }
        String referrer;
        try {
            // Because the stored value is checked before anything is read from the intent, later
            // broadcasts cannot overwrite the first referrer until clearStoredReferrer removes it.
            if (StringUtils2.getPreferences(context).getString(decode(true, new int[]{}, null).intern(), null) != null) {
                return;
            }
            referrer = intent.getStringExtra(decode(true, new int[]{}, null).intern());
            if (referrer == null) {
                return;
            }
        } catch (Throwable e) {
            LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                    decode(false, new int[]{}, "").intern());
            LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                    decode(true, new int[]{}, "").intern(), e);
            return;
        }
        int step = branchSeed + 17;
        branchCounter = step % 128;
        // apply commits asynchronously; any Throwable is logged here and not rethrown.
        try {
            StringUtils2.getPreferences(context).edit().putString(decode(true, new int[]{}, null).intern(), referrer).apply();
        } catch (Throwable e) {
            LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                    decode(false, new int[]{}, "").intern());
            LogUtils.LogError(decode(false, new int[]{}, "").intern(),
                    decode(true, new int[]{}, "").intern(), e);
        }
    }

    @Override
    public final void load(Context context, AttributionSink sink) {
        String referrer = StringUtils2.getPreferences(context).getString(decode(true, new int[]{}, null).intern(), null);
        BackgroundRunner.postToWorker(new SendTask(this, referrer, sink, context));
        int flow = branchCounter + 51;
        branchSeed = flow % 128;
        if (flow % 2 == 0) {
            // throws ArithmeticException
            int fail = 0 / 0;
        }
    }

    /**
     * In SharedPreferences, putString with a null value removes the entry, so saveStoredReferral
     * accepts a new referral afterwards. The key comes from the same decode arguments used
     * elsewhere in this class, so it names the same entry.
     */
    public static void clearStoredReferrer(Context context) {
        int flow = branchCounter + 51;
        branchSeed = flow % 128;
        SharedPreferences.Editor editor = StringUtils2.getPreferences(context).edit();
        String key = decode(true, new int[]{}, null);
        editor.putString(key.intern(), null).apply();
    }

    // Decodes a slice of encodedChars: params hold offset, length, shift and rotation.
    public static String decode(boolean reverse, int[] params, String mask) {
        try {
            int flow = branchSeed + 53;
            branchCounter = flow % 128;
            // When a mask is given, its bytes act as per-character low bits, so the mask must
            // supply at least length bytes.
            byte[] bits = mask != null ? mask.getBytes("") : null;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            System.arraycopy(encodedChars, offset, source, 0, length);
            char[] decoded;
            // With no mask, the copied slice is used as it is; otherwise each char is rebuilt as
            // (source << 1) plus the bit minus the previous decoded char. Example: source 3, bit 1
            // and previous 2 give 6 + 1 - 2 = 5.
            if (bits == null) {
                decoded = source;
            } else {
                decoded = new char[length];
                char previous = '\0';
                for (int index = 0; index < length; index++) {
                    int step = branchSeed + 81;
                    branchCounter = step % 128;
                    if (bits[index] == 1) {
                        decoded[index] = (char) ((source[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((source[index] << 1) - previous);
                        int next = branchSeed + 61;
                        branchCounter = next % 128;
                    }
                    previous = decoded[index];
                }
            }
            // Rotates the chars left by rotation, which must not exceed length. Example: with
            // length 5 and rotation 2, split is 3, copy[0..2) moves to decoded[3..5) and
            // copy[2..5) moves to decoded[0..3), so abcde becomes cdeab.
            if (rotation > 0) {
                int step = branchCounter + 101;
                branchSeed = step % 128;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (!reverse) {
                result = decoded;
            } else {
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = decoded[length - index - 1];
                }
            }
            // params[2] is the same value as shift; subtracting it from a char wraps modulo 65536.
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    result[index] -= params[2];
                    int step = branchCounter + 1;
                    branchSeed = step % 128;
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException from getBytes leave the
            // method unwrapped, even though decode declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
