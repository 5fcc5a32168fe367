/*
 * Provides an AgentBinding whose target class is the imported ad manager class and whose type
 * pair, name and script bridge use strings from decodeString. Each getter also steps the static
 * seq and phase counters modulo 128, and decodeString does the same, so the counters' values
 * depend on the order of calls across all methods. decodeString splits each int into its high and
 * low 16 bits and turns each pair of ints into a four-char block. It passes each block through
 * BlockCipher2.cipherBlock with a copy of keyTable and keeps the first len chars.
 */
package ads.bridge;

import com.inneractive.api.ads.sdk.InneractiveAdManager;
import com.soomla.traceback.IAgent;

public final class AdapterInfo implements AgentBinding {
    public static int seq = 1;
    public static int phase;
    public static int[] keyTable = new int[]{};

    @Override
    public final Class getTargetClass() {
        int step = phase + 103;
        seq = step % 128;
        Class<InneractiveAdManager> targetClass = InneractiveAdManager.class;
        int next = phase + 87;
        seq = next % 128;
        if (next % 2 != 0) {
            return targetClass;
        }
        try {
            ((AdapterInfo) null).superHashCode();
            return targetClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair decoder;
        String type = decodeString(new int[]{}, 25).intern();
        String prefix = decodeString(new int[]{}, 3).intern();
        decoder = new MediaBrixConfig.KeyValuePair(type, prefix);
        int step = seq + 13;
        phase = step % 128;
        return decoder;
    }

    @Override
    public final String getName() {
        int step = seq + 39;
        phase = step % 128;
        String name = decodeString(new int[]{}, 48).intern();
        int next = phase + 121;
        seq = next % 128;
        return name;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        AgentScripts.NamedBridge bridge = new AgentScripts.NamedBridge(decodeString(new int[]{}, 13).intern(), agent);
        int step = seq + 119;
        phase = step % 128;
        if (step % 2 != 0) {
            try {
                ((AdapterInfo) null).superHashCode();
                return bridge;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bridge;
    }

    public static String decodeString(int[] data, int len) {
        int step = seq + 99;
        phase = step % 128;
        char[] block = new char[4];
        // The output holds two chars per int, so n ints (n even) fill 2n chars before the cut to
        // len.
        char[] output = new char[data.length << 1];
        // The clone gives cipherBlock its own array, so keyTable itself is not handed to it on any
        // call.
        int[] key = (int[]) keyTable.clone();
        int next = seq + 41;
        phase = next % 128;
        for (int i = 0; i < data.length; i += 2) {
            int loopStep = seq + 87;
            phase = loopStep % 128;
            // Example: the int 0x00410042 gives block[0] = 0x0041 from the shift, and block[1] =
            // 0x0042 because the char cast keeps only the low 16 bits.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int second = i + 1;
            block[2] = (char) (data[second] >> 16);
            block[3] = (char) data[second];
            // The block is read back after the call and written to output starting at offset 2i.
            BlockCipher2.cipherBlock(block, key, false);
            int offset = i << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
        }
        // Only the first len chars become the string, which drops any chars after them in the last
        // block.
        return new String(output, 0, len);
    }

    // calls the superclass hashCode on the given instance
    private int superHashCode() {
        return super.hashCode();
    }
}
