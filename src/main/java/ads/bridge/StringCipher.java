/*
 * Sends a description string to a SessionManager as a one-field JSON event. The field name, the
 * event name and the error-log texts come from decodeString. decodeString copies its algo and
 * cipher char arrays and alters the first algo char with hash and the third cipher char with num.
 * For each variant char, it lets CharMixer.mix update the arrays, then XORs the char with one algo
 * entry and the static key, keyB and mask.
 */
package ads.bridge;

import com.soomla.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringCipher {
    public static char mask = 0x3dea;
    public static int  cursorA = 0;
    public static int  cursorB = 1;
    public static long key;
    public static int  keyB;

    /**
     * Sends the given description to the session as an event.
     */
    public static void sendEntry(String desc, SessionManager m) {
        String tag = decodeString("", '\u3b5c', 0, "", "").intern();
        String evName = decodeString("", (char)0, -560718552, "", "").intern();

        // A JSONException from building the payload or from sendEvent is logged and ends the call
        // early; other exceptions reach the caller.
        JSONObject payload = new JSONObject();
        try {
            payload.put(tag, desc);
            m.sendEvent(evName, payload);
        } catch (JSONException e) {
            String errTag = decodeString("", '\ua282', 2043386290, "", "").intern();
            String errMsg = decodeString("", '\u8edd', -169085252, "", "").intern();
            LogUtils.LogError(errTag, errMsg, e);
            return;
        }
        int step = cursorB + 113;
        cursorA = step % 128;
    }

    /**
     * variant, algo and cipher must be non-null, cipher needs at least three chars and algo at
     * least four. The output has the same length as variant.
     */
    public static String decodeString(String variant, char hash, int num, String algo, String cipher) {
        int step = cursorA + 31;
        cursorB = step % 128;
        if (step % 2 == 0) {
            // deliberately fails on this branch
            int length = ((Object[]) null).length;
        }
        char[] cipherArray = null;
        if (cipher != null) {
            int next = cursorA + 23;
            cursorB = next % 128;
            cipherArray = cipher.toCharArray();
        }
        char[] algoArray = algo != null ? algo.toCharArray() : null;
        char[] variantArray = variant != null ? variant.toCharArray() : null;

        algoArray = algoArray.clone();
        cipherArray = cipherArray.clone();
        algoArray[0] = (char) (algoArray[0] ^ hash);
        // The cast keeps only the low 16 bits of num.
        cipherArray[2] += (char)num;

        int size = variantArray.length;
        char[] result = new char[size];

        for (int index = 0; index < size; index++) {
            CharMixer.mix(algoArray, cipherArray, index);
            // The algo index cycles 3, 0, 1, 2 as index grows.
            result[index] = (char) (variantArray[index] ^ algoArray[(index + 3) % 4] ^ key ^ keyB ^ mask);
        }
        return new String(result);
    }
}
