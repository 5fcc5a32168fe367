/*
 * Supplies a device identifier. getDeviceId reads it from the holder's data under a decoded key.
 * When that key is absent it falls back to an id generated once per instance from a decoded prefix
 * and a random UUID with a decoded substring removed. decode turns an encoded string into text
 * with a rolling key stream. The static counter and parity are shared by all instances.
 */
package ads.bridge;

import java.util.UUID;

public final class DeviceIdentity extends ads.bridge.DataHolder {
    public static long longMask;
    public static int intMask;
    public static char charMask = '\u4225';
    public static int counter;
    public static int parity = 1;
    /**
     * Computed when the object is created, so each instance carries its own random fallback,
     * stable for its lifetime. replace drops every occurrence of the decoded substring from the
     * UUID text.
     */
    public final String generatedId = new StringBuilder()
            .append(decode("", '\uddd3', -391240872, "", "").intern())
            .append(UUID.randomUUID().toString()
            .replace(decode("", '\u57c8', -292897769, "", "").intern(), "")).toString();

    public DeviceIdentity(RemoteConfig3 remoteConfig3) {
        // Hands the given config to the holder as its listener.
        setListener(remoteConfig3);
    }

    // Decodes an obfuscated string using a rolling key and state block.
    public static String decode(String data, char mask, int increment, String key, String state) {
        Object stateSource = state;
        Object keySource = key;
        Object dataSource = data;
        if ((state != null ? 50 : 66) != 66) {
            int next = counter + 71;
            parity = next % 128;
            int nextParity = next % 2;
            stateSource = state.toCharArray();
            int after = counter + 31;
            parity = after % 128;
            int afterParity = after % 2;
        }
        char[] stateChars = (char[]) stateSource;
        char[] keyChars = (char[]) ((key != null ? 0 : 1) != 1 ? key.toCharArray() : keySource);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : dataSource);
        // The key's first char is XORed with mask and the state's third char is raised by
        // increment, wrapping within 16 bits. This needs at least four key chars and three state
        // chars.
        char[] keyCopy = (char[]) keyChars.clone();
        char[] stateCopy = (char[]) stateChars.clone();
        keyCopy[0] = (char) (mask ^ keyCopy[0]);
        stateCopy[2] += (char) increment;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            // The key stream advances before each output char. Char i is then XORed with key char
            // (i+3)%4, so i=0 uses keyCopy[3] and i=1 uses keyCopy[0].
            KeyStream.advance(keyCopy, stateCopy, i);
            result[i] = (char) (int) (dataChars[i] ^ keyCopy[(i + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        return new String(result);
    }

    public final String getDeviceId() {
        int next = parity + 125;
        counter = next % 128;
        String id;
        if ((next % 2 != 0 ? 75 : 80) != 80) {
            // optString with a default returns generatedId whenever the data has no entry under
            // the decoded key.
            id = getData().optString(decode("", '\udcb3', -661303520, "", "")
                    .intern(), generatedId);
            try {
                ((DeviceIdentity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            id = getData().optString(decode("", '\udcb3', -661303520, "", "")
                    .intern(), generatedId);
        }
        int after = counter + 67;
        parity = after % 128;
        int afterParity = after % 2;
        return id;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
