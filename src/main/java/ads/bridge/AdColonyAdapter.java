/*
 * Binds the AdColony SDK class to an agent: it reports a name, a type pair and the target class,
 * and wraps a given IAgent in an AdColonyBridge. Every string it returns or passes on is built at
 * run time by decode, and each method steps the shared static counters stateA and stateB modulo
 * 128 along the way.
 */
package ads.bridge;

import com.adcolony.sdk.AdColony;
import com.soomla.traceback.IAgent;

public final class AdColonyAdapter implements AgentBinding {
    public static int stateB = 1;
    /**
     * XOR mask applied to every decoded character; because the result is narrowed to char, only
     * its low 16 bits affect the output.
     */
    public static long seed = -7569355535477351528L;
    public static int stateA;

    @Override
    public final String getName() {
        stateB = (stateA + 57) % 128;
        int i = stateB % 2;
        String intern = decode("").intern();
        stateA = (stateB + 63) % 128;
        int j = stateA % 2;
        return intern;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        // Both entries are decoded separately on each call, so every call builds a new
        // KeyValuePair.
        MediaBrixConfig.KeyValuePair keyValuePair = new MediaBrixConfig.KeyValuePair(decode("").intern(), decode("").intern());
        stateB = (stateA + 51) % 128;
        int i = stateB % 2;
        return keyValuePair;
    }

    @Override
    public final Class getTargetClass() {
        stateA = (stateB + 109) % 128;
        if (stateA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return AdColony.class;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        String intern = decode("").intern();
        // The bridge receives the decoded name together with the caller's agent.
        ScriptBridge agentBridge = new AdColonyBridge(intern, agent);
        stateB = (stateA + 105) % 128;
        int i = stateB % 2;
        return agentBridge;
    }

    // Decodes an obfuscated string constant; the first char is the per-string key.
    public static String decode(String str) {
        // When str is null, charArray stays null and the next line throws NullPointerException.
        char[] charArray = str != null ? str.toCharArray() : null;
        char c = charArray[0];
        // The output is one char shorter because the key char is dropped: a 4-char input yields 3
        // chars.
        char[] output = new char[charArray.length - 1];
        stateA = (stateB + 69) % 128;
        if (stateA % 2 != 0) {
        }
        int index = 1;
        while ((index < charArray.length ? '0' : '#') == '0') {
            stateA = (stateB + 29) % 128;
            int i = stateA % 2;
            // Each char is XORed with the key times its position and then with seed, so the mask
            // changes per position; at index 2 the key contributes 2*c.
            output[index - 1] = (char) ((charArray[index] ^ (c * index)) ^ seed);
            index++;
        }
        return new String(output);
    }
}
