package ads.bridge;

import com.fyber.Fyber;
import com.soomla.traceback.IAgent;

public final class FyberConnector implements AgentBinding {
    // Counters changed on every call; their parity selects the branches below.
    public static int stateB;
    public static int stateC = 1;
    public static char[] stringKey = {};


    @Override
    public final String getName() {
        int counter = stateB + 45;
        stateC = counter % 128;
        String str = (counter % 2 == 0 ? decode(false, new int[]{}, "") : decode(true, new int[]{}, "")).intern();
        int step = stateB + 47;
        stateC = step % 128;
        if (step % 2 != 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair pair = new MediaBrixConfig.KeyValuePair(decode(false, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern());
        int counter = stateB + 65;
        stateC = counter % 128;
        return pair;
    }

    @Override
    public final Class getTargetClass() {
        int counter = stateB + 87;
        stateC = counter % 128;
        Class<Fyber> targetClass;
        if (counter % 2 == 0) {
            targetClass = Fyber.class;
            int length = ((Object[]) null).length;
        } else {
            targetClass = Fyber.class;
        }
        int step = stateC + 39;
        stateB = step % 128;
        return targetClass;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        ScriptBridge bridge = new FyberBridge(decode(true, new int[]{}, "\u0001\u0001\u0001\u0001\u0001").intern(), agent);
        int counter = stateC + 97;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            return bridge;
        }
        int length = ((Object[]) null).length;
        return bridge;
    }

    // Decodes an obfuscated string constant from stringKey.
    public static String decode(boolean reverse, int[] params, String source) {
        try {
            Object bytes = source;
            int counter = stateB + 37;
            stateC = counter % 128;
            if (counter % 2 == 0) {
                int nullLength = ((Object[]) null).length;
                if (source != null) {
                    bytes = source.getBytes("");
                }
            } else if (source != null) {
                bytes = source.getBytes("");
            }
            byte[] flags = (byte[]) bytes;
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotation = params[3];
            char[] key = stringKey;
            char[] chars = new char[length];
            System.arraycopy(key, offset, chars, 0, length);
            char[] decoded;
            if (flags != null) {
                decoded = new char[length];
                int step = stateC + 49;
                stateB = step % 128;
                char previous = 0;
                for (int index = 0; index < length; index++) {
                    if (flags[index] != 1) {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    }
                    previous = decoded[index];
                }
            } else {
                decoded = chars;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] ordered;
            if (reverse) {
                ordered = new char[length];
                int step = stateC + 57;
                stateB = step % 128;
                for (int index = 0; index < length; index++) {
                    ordered[index] = decoded[length - index - 1];
                }
            } else {
                ordered = decoded;
            }
            if (subtract > 0) {
                for (int index = 0; index < length; index++) {
                    ordered[index] -= params[2];
                }
            }
            return new String(ordered);
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
