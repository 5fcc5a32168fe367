/*
 * Holds a JSON configuration object and gives typed reads of it with fallbacks. load reads the
 * value stored in a ValueCache and also registers a listener, so a value delivered later replaces
 * config through applyJson. Both paths ignore empty text and keep the old object when parsing
 * fails. Each getter looks up a key built at runtime by decodeText, which XORs entries of
 * textChars with the position times textEncryptionKey and a per-call salt. config is always
 * replaced whole, never merged, and the field is updated without locking.
 */
package ads.bridge;

import android.text.TextUtils;

import com.soomla.traceback.OnValueReceivedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig3 {
    public static int guardIndex;
    public static int guardCounter = 1;
    public static char[] textChars = {};
    public static long textEncryptionKey = -7492694366319720803L;
    /**
     * Fallback list for getClientList. Arrays.asList makes it fixed-size, so adding or removing
     * entries throws.
     */
    public final List<String> keys = Arrays.asList(new String[]{decodeText(0, 20, '\0').intern(), decodeText(20, 15, '\0').intern(), ""});
    /**
     * Fallback list for getLocalList. It starts empty and nothing in this class adds to it.
     */
    public final List<String> pendingKeys = new ArrayList<>();
    /**
     * Starts empty, so getters return their fallbacks until a valid value has been applied.
     */
    public JSONObject config = new JSONObject();

    public final void load(ValueCache valueCache) {
        // The returned value is applied at once. The listener handles values the cache delivers
        // later, through applyJson, under the same rules for empty text and parse failures.
        String configJson = valueCache.fetchValue(decodeText(35, 9, '\uefb5').intern(), decodeText(44, 3, '\0').intern(), new OnValueReceivedListener() {
            @Override
            public final void onValueReceived(String key, String value) {
                RemoteConfig3.applyJson(RemoteConfig3.this, value);
            }
        });
        if (!TextUtils.isEmpty(configJson)) {
            try {
                // Invalid JSON leaves the previous config in place, whether that is the empty
                // initial object or an earlier value.
                config = new JSONObject(configJson);
            } catch (JSONException e) {
                return;
            }
            int step = guardIndex + 45;
            guardCounter = step % 128;
            int parity = step % 2;
        }
    }

    public final List<String> getServerList() {
        List<String> stringList = JsonHelper.getStringList(config, decodeText(64, 3, '\0').intern(), new ArrayList());
        int step = guardCounter + 41;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 36 : 3) != 36) {
            return stringList;
        }
        try {
            int length = ((Object[]) null).length;
            return stringList;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final List<String> getClientList() {
        int step = guardCounter + 67;
        guardIndex = step % 128;
        int parity = step % 2;
        List<String> stringList = JsonHelper.getStringList(config, decodeText(47, 3, '\0').intern(), keys);
        int step2 = guardIndex + 101;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
        return stringList;
    }

    /**
     * optInt returns 7 when the key is missing or cannot be read as a number.
     */
    public final int getRetryCount() {
        int step = guardIndex + 65;
        guardCounter = step % 128;
        int parity = step % 2;
        int retryCount = config.optInt(decodeText(50, 4, '\0').intern(), 7);
        int step2 = guardIndex + 103;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
        return retryCount;
    }

    /**
     * Falls back to the shared pendingKeys list.
     */
    public final List<String> getLocalList() {
        int step = guardCounter + 63;
        guardIndex = step % 128;
        JSONObject source;
        int start;
        int length;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            source = this.config;
            start = 54;
            length = 3;
        } else {
            source = this.config;
            start = 17;
            length = 5;
        }
        return JsonHelper.getStringList(source, decodeText(start, length, '\0').intern(), pendingKeys);
    }

    /**
     * Each branch reads its key with optInt, so a missing or non-numeric value gives that branch's
     * fallback.
     */
    public final int getMaxAttempts() {
        int step = guardCounter + 99;
        guardIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        int maxAttempts;
        if ((parity != 0 ? 1 : 0) != 0) {
            maxAttempts = config.optInt(decodeText(120, 5, '\0').intern(), 5);
        } else {
            maxAttempts = config.optInt(decodeText(57, 4, '\0').intern(), 2);
        }
        int step2 = guardIndex + 115;
        guardCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return maxAttempts;
            } catch (Throwable e) {
                throw e;
            }
        }
        return maxAttempts;
    }

    public final List<String> getTags() {
        List<String> stringList = JsonHelper.getStringList(config, decodeText(61, 3, '\u0fc2').intern(), new ArrayList());
        int step = guardIndex + 113;
        guardCounter = step % 128;
        int parity = step % 2;
        return stringList;
    }

    /**
     * Never returns null. A missing key, or a value that is not an object, gives a new empty
     * JSONObject that is not stored, so changes to it do not reach config.
     */
    public final JSONObject getSettings() {
        int step = guardIndex + 9;
        guardCounter = step % 128;
        int parity = step % 2;
        JSONObject optJSONObject = config.optJSONObject(decodeText(67, 6, '\0').intern());
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        int step2 = guardCounter + 9;
        guardIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 74 : 63) != 74) {
            return optJSONObject;
        }
        try {
            int length = ((Object[]) null).length;
            return optJSONObject;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static so the anonymous listener in load can update its instance. Empty text or unparsable
     * JSON leaves config unchanged.
     */
    public static void applyJson(RemoteConfig3 remoteConfig3, String value) {
        int step = guardCounter + 87;
        guardIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            boolean empty = TextUtils.isEmpty(value);
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (empty) {
                return;
            }
        } else if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            remoteConfig3.config = new JSONObject(value);
        } catch (JSONException e) {
            return;
        }
        int step2 = guardCounter + 71;
        guardIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 73 : 62) != 62) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string literal by XOR with the key and salt.
    public static String decodeText(int start, int length, char salt) {
        // For position i, the char is textChars[start + i] XOR (i * textEncryptionKey) XOR salt,
        // narrowed to 16 bits. At position 0 the key term is zero, so only the table entry and the
        // salt apply.
        char[] result = new char[length];
        int step = guardIndex + 59;
        guardCounter = step % 128;
        int parity = step % 2;
        for (int i = 0; (i < length ? 65 : 89) == 65; i++) {
            int step2 = guardCounter + 67;
            guardIndex = step2 % 128;
            int parity2 = step2 % 2;
            result[i] = (char) (int) (textChars[start + i] ^ i * textEncryptionKey ^ salt);
        }
        String decoded = new String(result);
        int step3 = guardIndex + 91;
        guardCounter = step3 % 128;
        int parity3 = step3 % 2;
        return decoded;
    }
}
