/*
 * Reads two on/off flags from the held JSON data, each with its own default, and forwards limit,
 * count and list queries to the RemoteConfig3 given at construction, with lookup keys produced by
 * decodeValue.
 */
package ads.bridge;

import java.util.List;

/**
 * Settings read from the held configuration data and its {@link RemoteConfig3}.
 */
public final class RemoteSettings extends DataHolder {

    /**
     * Stores the config as the DataHolder listener, which every forwarding getter below reads back
     * through getListener.
     */
    public RemoteSettings(RemoteConfig3 listener) {
        setListener(listener);
    }

    public final boolean isEnabled() {
        // optBoolean falls back to true when the key is absent or not a boolean, so the setting
        // counts as enabled unless the data says otherwise.
        return getData().optBoolean(decodeValue("", '\u384c', 0, "", "").intern(), true);
    }

    public final boolean isDebugMode() {
        // Defaults to false, unlike isEnabled.
        return getData().optBoolean(decodeValue("", '\u58e1', 1, "", "").intern(), false);
    }

    public final int getLimit() {
        return getListener().getMaxAttempts();
    }

    public final List<String> getNames() {
        return getListener().getClientList();
    }

    public final int getCount() {
        return getListener().getRetryCount();
    }

    public final List<String> getKeys() {
        return getListener().getLocalList();
    }

    public static int seedA;
    public static char seedChar;
    public static long seedLong = 4263770712532345185L;
    public static String decodeValue(String left, char key, int offset, String encoded, String input) {
        char[] keyChars = input != null ? input.toCharArray() : null;
        char[] saltChars = encoded != null ? encoded.toCharArray() : null;
        char[] sChars = left != null ? left.toCharArray() : null;
        char[] mixKeyA = saltChars.clone();
        char[] mixKeyB = keyChars.clone();
        mixKeyA[0] ^= key;
        mixKeyB[2] += (char) offset;
        int sLen = sChars.length;
        char[] result = new char[sLen];
        for (int i = 0; i < sLen; i++) {
            // The key arrays change at each step, so position i depends on all earlier steps; i=0
            // reads mixKeyA[3], i=1 reads mixKeyA[0].
            CharMixer.mix(mixKeyA, mixKeyB, i);
            result[i] = (char) (sChars[i] ^ mixKeyA[(i+3)%4] ^ seedLong ^ seedA ^ seedChar);
        }
        return new String(result);
    }
}
