/*
 * Binds the Presage class to an agent. getName and getType return interned strings from
 * decodeString, and createResult wraps the given IAgent in a PresageBridge labelled by another
 * such string. decodeString turns pairs of ints into chars through BlockCipher2 using a copy of
 * the static key. The static counter and seed are rewritten as sums modulo 128 and pick branches.
 */
package ads.bridge;

import com.soomla.traceback.IAgent;

import io.presage.Presage;

public final class PresageSpec implements AgentBinding {

    @Override
    public final String getName(){
        counter = (seed + 107) % 128;
        String name;
        if ((seed + 107) % 2 == 0) {
            name = decodeString(new int[]{}, 18).intern();
        }else{
            name = decodeString(new int[]{}, 127).intern();
        }
        counter = (seed + 27) % 128;
        if ((seed + 27) % 2 != 0) {
            int quotient = 40 / 0;
        }
        return name;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair ja = new MediaBrixConfig.KeyValuePair(decodeString(new int[]{}, 16).intern(), decodeString(new int[]{}, 3).intern());
        seed = (counter + 99) % 128;
        return ja;
    }

    @Override
    public final Class getTargetClass(){
        counter = (seed + 119) % 128;
        counter = (seed + 31) % 128;
        if ((seed + 31) % 2 == 0) {
            return Presage.class;
        } else {
            Object[] values = null;
            int length = values.length;
            return Presage.class;
        }

    }

    @Override
    public final ScriptBridge createResult(IAgent agent){
        PresageBridge bridge = new PresageBridge(decodeString(new int[]{}, 5).intern(), agent);
        counter = (seed + 97) % 128;
        if ((seed + 97) % 2 != 0) {
            int quotient = 47 /0;
            return bridge;
        }
        return bridge;

    }

    // branch counters
    public static int counter;
    public static int seed = 1;

    public static int[] key = {};

    // Unpacks each pair of ints into four chars and deciphers them with a copy of the key.
    public static String decodeString(int[] input, int length) {
        seed = (counter + 61) % 128;
        // Each int yields two chars, so out holds twice as many chars as input has ints; input
        // must have an even length, since every step reads input[i + 1].
        char[] out = new char[input.length << 1];
        // Cloning leaves the static key unchanged by anything cipherBlock does to its key array.
        int[] keyCopy = key.clone();
        for (int i = 0, j = 0; i < input.length; i += 2, j += 4) {
            counter = (seed + 99) % 128;
            char v[] = new char[4];
            // The high 16 bits become the first char of a pair and the low 16 bits the second; for
            // 0x00410042 that is 0x0041 then 0x0042.
            v[0] = (char) (input[i] >> 16);
            v[1] = (char) input[i];
            v[2] = (char) (input[i + 1] >> 16);
            v[3] = (char) input[i + 1];
            BlockCipher2.cipherBlock(v, keyCopy, false);
            out[j] = v[0];
            out[j + 1] = v[1];
            out[j + 2] = v[2];
            out[j + 3] = v[3];
        }
        // Only the first length chars are returned; length must not exceed the size of out.
        return new String(out, 0, length);
    }
}
