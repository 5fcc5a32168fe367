/*
 * Runnable that ReferrerTracker.load posts to hand a stored referrer to an AttributionSink as one
 * event. The event's map holds the raw referrer under one key plus the pairs parseReferrer
 * extracts, and the stored referrer is cleared afterwards so a later load does not send it again.
 * decode builds the event and key names by XORing each input char with a four-slot state that
 * CharMixer advances.
 */
package ads.bridge;

import android.content.Context;

import com.soomla.traceback.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

public final class SendTask extends SafeRunnable {

    /**
     * xorKey, xorMask and xorChar are combined into every char decode outputs; xorKey and xorMask
     * start at 0.
     */
    public static long xorKey;
    public static int xorMask;
    public static char xorChar = '\u6617';
    public static int branchCounter;
    public static int branchSeed = 1;
    public String referrer;
    public AttributionSink sink;
    public Context context;

    /**
     * The ReferrerTracker argument is not kept; only the referrer, sink and context are stored for
     * safeRun.
     */
    public SendTask(ReferrerTracker referrerTracker, String referrer, AttributionSink sink, Context context) {
        this.referrer = referrer;
        this.sink = sink;
        this.context = context;
    }

    // Decodes the encoded text with a state that CharMixer advances per character.
    public static String decode(String encoded, char seed, int offset, String stateText, String keyText) {
        // The state and key texts must each hold at least four chars, because CharMixer indexes
        // slots 0 to 3. seed is XORed into the first state char and offset is added to the third
        // key char before mixing starts.
        int flow = branchSeed + 35;
        branchCounter = flow % 128;
        char[] keyChars = null;
        if (keyText != null) {
            int step = branchSeed + 79;
            branchCounter = step % 128;
            keyChars = keyText.toCharArray();
            if (step % 2 != 0) {
                // throws NullPointerException
                ((SendTask) null).superHashCode();
            }
        }
        char[] stateChars = null;
        if (stateText != null) {
            stateChars = stateText.toCharArray();
            int step = branchCounter + 35;
            branchSeed = step % 128;
        }
        char[] data = null;
        if (encoded != null) {
            int step = branchCounter + 49;
            branchSeed = step % 128;
            data = encoded.toCharArray();
        }
        char[] mixState = stateChars.clone();
        char[] mixKey = keyChars.clone();
        mixState[0] = (char) (seed ^ mixState[0]);
        mixKey[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            CharMixer.mix(mixState, mixKey, index);
            // (index + 3) % 4 is the slot CharMixer.mix has just rewritten, so each output char
            // uses state that was updated for its own position.
            result[index] = (char) (int) (data[index] ^ mixState[(index + 3) % 4] ^ xorKey ^ xorMask ^ xorChar);
        }
        return new String(result);
    }

    @Override
    public final void safeRun() {
        int flow = branchCounter + 25;
        branchSeed = flow % 128;
        // putAll runs after put, so a parsed pair whose key equals the raw-referrer key replaces
        // it. The sink receives null as its third argument.
        if (referrer != null) {
            Map<String, String> params = new HashMap<>();
            params.put(decode("", '\0', 0, "", "").intern(), referrer);
            params.putAll(ReferrerTracker.parseReferrer(referrer));
            sink.onEvent(decode("", '\uedcd', 0, "", "").intern(), params, null);
            // Clearing happens only after onEvent returns, so an exception in the sink leaves the
            // referrer stored.
            ReferrerTracker.clearStoredReferrer(context);
            int step = branchSeed + 83;
            branchCounter = step % 128;
        }
        int next = branchCounter + 65;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // throws NullPointerException
        int length = ((Object[]) null).length;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
