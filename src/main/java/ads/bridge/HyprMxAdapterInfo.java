package ads.bridge;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.soomla.traceback.IAgent;

public final class HyprMxAdapterInfo implements AgentBinding {
    public static char key = '\u0006';
    public static char[] table = {};
    public static int tick;
    public static int tickNext = 1;

    @Override
    public final String getName() {
        int step = tickNext + 97;
        tick = step % 128;
        String intern = decodeString((byte) 13, "", 46).intern();
        int step2 = tickNext + 35;
        tick = step2 % 128;
        if (step2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return intern;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair charTableDecoder = new MediaBrixConfig.KeyValuePair(decodeString((byte) 36, "", 20).intern(), decodeString((byte) 69, "", 3).intern());
        int step = tick + 17;
        tickNext = step % 128;
        return charTableDecoder;
    }

    @Override
    public final Class getTargetClass() {
        int step = tick + 69;
        tickNext = step % 128;
        Class<PlacementType> cls = PlacementType.class;
        if (step % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int step2 = tick + 87;
        tickNext = step2 % 128;
        if (step2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return cls;
    }

    @Override
    public final ScriptBridge createResult(IAgent iAgent) {
        ScriptBridge adBridge = new ScriptBridge3.AdBridge(decodeString((byte) 7, "", 8).intern(), iAgent);
        int step = tick + 111;
        tickNext = step % 128;
        return adBridge;
    }

    /** Decodes a string with a character-table cipher working on pairs of characters. */
    public static String decodeString(byte shift, String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] alphabet = table;
        char width = key;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            int step = tickNext + 59;
            tick = step % 128;
            if (step % 2 == 0) {
                length += 127;
                decoded[length] = (char) (charArray[length] + shift);
            } else {
                length--;
                decoded[length] = (char) (charArray[length] - shift);
            }
        }
        if (length > 1) {
            int step = tickNext + 67;
            tick = step % 128;
            for (int i = 0; i < length; i += 2) {
                int step2 = tickNext + 25;
                tick = step2 % 128;
                char first = charArray[i];
                char second;
                if (step2 % 2 != 0) {
                    second = charArray[i % 1];
                } else {
                    second = charArray[i + 1];
                }
                if (first == second) {
                    decoded[i] = (char) (first - shift);
                    decoded[i + 1] = (char) (second - shift);
                    continue;
                }
                int divide = IntMath.divide(first, width);
                int modulo = IntMath.modulo(first, width);
                int divide2 = IntMath.divide(second, width);
                int modulo2 = IntMath.modulo(second, width);
                if (modulo == modulo2) {
                    int previousIndex = IntMath.previousIndex(divide, width);
                    int previousIndex2 = IntMath.previousIndex(divide2, width);
                    int linearIndex = IntMath.linearIndex(previousIndex, modulo, width);
                    int linearIndex2 = IntMath.linearIndex(previousIndex2, modulo2, width);
                    decoded[i] = alphabet[linearIndex];
                    decoded[i + 1] = alphabet[linearIndex2];
                } else if (divide == divide2) {
                    int step3 = tickNext + 71;
                    tick = step3 % 128;
                    int previousIndex3 = IntMath.previousIndex(modulo, width);
                    int previousIndex4 = IntMath.previousIndex(modulo2, width);
                    int linearIndex3 = IntMath.linearIndex(divide, previousIndex3, width);
                    int linearIndex4 = IntMath.linearIndex(divide2, previousIndex4, width);
                    decoded[i] = alphabet[linearIndex3];
                    decoded[i + 1] = alphabet[linearIndex4];
                } else {
                    int linearIndex5 = IntMath.linearIndex(divide, modulo2, width);
                    int linearIndex6 = IntMath.linearIndex(divide2, modulo, width);
                    decoded[i] = alphabet[linearIndex5];
                    decoded[i + 1] = alphabet[linearIndex6];
                }
            }
        }
        return new String(decoded);
    }
}
