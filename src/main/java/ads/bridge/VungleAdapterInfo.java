package ads.bridge;

import com.soomla.traceback.IAgent;
import com.vungle.publisher.VunglePub;

public final class VungleAdapterInfo implements AgentBinding {
    public static int tick;
    public static int tickNext = 1;
    public static int key = 119;

    @Override
    public final String getName() {
        int step = tickNext + 119;
        tick = step % 128;
        String intern = decodeString("", 30, 29, 219, true).intern();
        int step2 = tickNext + 73;
        tick = step2 % 128;
        if (step2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return intern;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair charTableDecoder = new MediaBrixConfig.KeyValuePair(decodeString("", 20, 1, 219, true).intern(), decodeString("", 3, 1, 166, false).intern());
        int step = tickNext + 23;
        tick = step % 128;
        return charTableDecoder;
    }

    @Override
    public final Class getTargetClass() {
        int step = tickNext + 3;
        tick = step % 128;
        Class<VunglePub> cls = VunglePub.class;
        if (step % 2 != 0) {
            int crash = 46 / 0;
        }
        int step2 = tickNext + 33;
        tick = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 3 / 0;
        }
        return cls;
    }

    @Override
    public final ScriptBridge createResult(IAgent iAgent) {
        ScriptBridge vungleSdkAdapter = new BaseVungleAdapter.VungleSdkAdapter(decodeString("", 9, 9, 221, false).intern(), iAgent);
        int step = tickNext + 37;
        tick = step % 128;
        if (step % 2 != 0) {
            int crash = 83 / 0;
        }
        return vungleSdkAdapter;
    }

    public static String decodeString(String str, int length, int rotation, int offset, boolean reverse) {
        int step = tick + 71;
        tickNext = step % 128;
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            int step2 = tickNext + 95;
            tick = step2 % 128;
            if (step2 % 2 != 0) {
                decoded[i] = (char) (offset >>> charArray[i]);
                decoded[i] >>= key;
                i += 101;
            } else {
                decoded[i] = (char) (charArray[i] + offset);
                decoded[i] -= key;
                i++;
            }
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        char[] result;
        if (reverse) {
            int step3 = tick + 47;
            tickNext = step3 % 128;
            result = new char[length];
            for (int j = 0; j < length; j++) {
                result[j] = decoded[length - j - 1];
            }
        } else {
            result = decoded;
        }
        String str2 = new String(result);
        int step4 = tick + 35;
        tickNext = step4 % 128;
        if (step4 % 2 == 0) {
            Object[] objArr = null;
            int length2 = objArr.length;
        }
        return str2;
    }
}
