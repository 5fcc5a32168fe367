/*
 * Binds the MobFoxReport class to an agent and reports a decoded name. When they return, getType
 * and createResult give null, so this binding supplies no type pair and no bridge. decode produces
 * text by deciphering its input two chars at a time with the four key fields through CharCipher.
 * The static counters stateA and stateB are shared by all methods and stepped modulo 128.
 */
package ads.bridge;

import com.mobfox.sdk.logging.MobFoxReport;
import com.soomla.traceback.IAgent;

public final class MobFoxAdapter implements AgentBinding {
    public static int stateB = 1;
    /**
     * The four keys are passed together, in this order, to CharCipher.decipherBlock for every
     * pair.
     */
    public static char keyA = '\u0901';
    public static char keyB = '\u7569';
    public static int stateA;
    public static char keyC = '\ue93a';
    public static char keyD = '\u266a';

    @Override
    public final String getName() {
        stateA = (stateB + 69) % 128;
        String intern;
        if ((stateA % 2 != 0 ? 'P' : '5') != '5') {
            intern = decode("").intern();
            int length = ((Object[]) null).length;
        } else {
            intern = decode("").intern();
        }
        stateB = (stateA + 117) % 128;
        int i = stateB % 2;
        return intern;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        stateA = (stateB + 87) % 128;
        if ((stateA % 2 != 0 ? '\b' : 'J') == '\b') {
            int i = 20 / 0;
        }
        return null;
    }

    @Override
    public final Class getTargetClass() {
        stateA = (stateB + 119) % 128;
        int i = stateA % 2;
        Class<MobFoxReport> cls = MobFoxReport.class;
        stateA = (stateB + 37) % 128;
        if (stateA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return cls;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        stateA = (stateB + 41) % 128;
        int i = stateA % 2;
        stateA = (stateB + 111) % 128;
        if (stateA % 2 != 0) {
            int j = 5 / 0;
        }
        return null;
    }

    // Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
    public static String decode(String str) {
        stateA = (stateB + 7) % 128;
        if (stateA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        char[] charArray = null;
        if (str != null) {
            stateB = (stateA + 101) % 128;
            charArray = str.toCharArray();
            if (stateB % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        // When str is null, charArray stays null and this line throws NullPointerException.
        char[] output = new char[charArray.length];
        char[] block = new char[2];
        stateA = (stateB + 91) % 128;
        int i = stateA % 2;
        int index = 0;
        while ((index < charArray.length ? 'M' : 23) == 'M') {
            block[0] = charArray[index];
            // index is always even here, so index | 1 equals index + 1; an odd-length input makes
            // charArray[next] go out of bounds.
            int next = index | 1;
            block[1] = charArray[next];
            // The pair is deciphered in place in block and then copied back to the same two
            // positions.
            CharCipher.decipherBlock(block, keyA, keyB, keyC, keyD);
            output[index] = block[0];
            output[next] = block[1];
            index += 2;
        }
        // The first deciphered char is the count of chars that follow; an output[0] of 3 keeps
        // output[1..3] and drops any padding after them.
        return new String(output, 1, output[0]);
    }
}
