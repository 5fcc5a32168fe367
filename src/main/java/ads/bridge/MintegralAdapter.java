/*
 * Describes one SDK binding. It reports a name and a key/value type built from decoded strings,
 * returns the imported SDK class as the target, and wraps a given agent in a new MintegralBridge.
 * All text comes from decodeString, whose loop step and formula depend on the static counters
 * stepIndex and nextStep. Decoded output can therefore depend on the counter state at the time of
 * the call.
 */
package ads.bridge;

import com.mintegral.msdk.MIntegralSDK;
import com.soomla.traceback.IAgent;

/**
 * Binding for the MIntegral SDK.
 * Exposes the SDK class and creates a {@link MintegralBridge}
 * as the {@link ScriptBridge} for an agent.
 */
public final class MintegralAdapter implements AgentBinding {

    /**
     * Subtracted from or added to each character by decodeString, depending on the branch taken.
     */
    public static int xorKey = 187;
    public static int stepIndex;
    public static int nextStep = 1;

    @Override
    public final String getName() {
        final int next = stepIndex + 47;
        nextStep = next % 128;
        final int length;
        final int rotation;
        final int offset;
        // Counter parity picks one of two parameter sets for decodeString, so the name returned
        // depends on earlier calls.
        if (next % 2 == 0) {
            length = 79;
            rotation = 70;
            offset = 30930;
        } else {
            length = 31;
            rotation = 28;
            offset = 283;
        }
        return decodeString("", length, rotation, offset, false).intern();
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        final MediaBrixConfig.KeyValuePair pair = new MediaBrixConfig.KeyValuePair(decodeString("", 20, 12, 291, false).intern(), decodeString("", 3, 3, 234, false).intern());
        final int next = stepIndex + 79;
        nextStep = next % 128;

        if (next % 2 != 0)
            return pair;
        throw null;
    }

    @Override
    public final Class getTargetClass() {
        stepIndex = (nextStep + 97) % 128;
        // The class object is returned directly; the counter updates around it do not affect the
        // result.
        final Class sdkClass = MIntegralSDK.class;
        stepIndex = (nextStep + 15) % 128;
        return sdkClass;
    }

    @Override
    public final ScriptBridge createResult(final IAgent agent) {
        // Each call creates a new bridge, named by a decoded string and tied to the given agent.
        final MintegralBridge mintegralResult = new MintegralBridge(decodeString("", 9, 7, 294, false).intern(), agent);
        nextStep = (stepIndex + 79) % 128;
        return mintegralResult;
    }

    // Shifts each character by the offset, rotates the result and optionally reverses it.
    public static String decodeString(final String s, final int leadingIndex, final int index, final int mask, final boolean caesarShift) {
        final char[] source = s != null ? s.toCharArray() : null;

        // The output has leadingIndex chars, so source must hold at least that many or the loop
        // throws ArrayIndexOutOfBoundsException.
        final char[] decoded = new char[leadingIndex];
        int position = 0;
        // With odd parity a character becomes source + mask - xorKey and the loop moves one place.
        // With even parity it becomes (mask % source) + xorKey and the loop skips two places,
        // which stay as zero chars. For example, source 65 and mask 10 give 65 + 10 - 187 = -112,
        // which wraps to char 65424.
        while (position < leadingIndex) {
            final int next = stepIndex + 97;
            nextStep = next % 128;
            if (next % 2 == 0) {
                decoded[position] = (char) (mask % source[position]);
                decoded[position] += xorKey;
                position += 3;
                continue;
            }
            decoded[position] = (char) (source[position] + mask);
            decoded[position] -= xorKey;
            position++;
        }

        // Left rotation by index: for length 5 and index 2, abcde becomes cdeab. index must not
        // exceed leadingIndex, or arraycopy throws.
        if (index > 0) {
            final char[] copy = new char[leadingIndex];
            System.arraycopy(decoded, 0, copy, 0, leadingIndex);
            System.arraycopy(copy, 0, decoded, leadingIndex - index, index);
            System.arraycopy(copy, index, decoded, 0, leadingIndex - index);
        }

        // When the flag is set, the rotated chars are returned in reverse order.
        if (caesarShift) {
            stepIndex = (nextStep + 95) % 128;
            final char[] shiftedChars = new char[leadingIndex];
            for (int i = 0; i < leadingIndex; i++) {
                shiftedChars[i] = decoded[leadingIndex - i - 1];
            }
            return new String(shiftedChars);
        }
        return new String(decoded);
    }
}
