package ads.bridge;

import com.soomla.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;

public final class UnityProvider
        implements AgentBinding {

    public static long key = 8546803284512710426L;
    public static int counter;
    public static int phase = 1;

    @Override
    public final String getName() {
        int next = counter + 49;
        phase = next % 128;
        String name;
        if (next % 2 != 0) {
            name = decode("").intern();
        } else {
            name = decode("").intern();
            int length = ((Object[]) null).length;
        }
        return name;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair type = new MediaBrixConfig.KeyValuePair(decode("").intern(), decode("").intern());
        int next = counter + 69;
        phase = next % 128;
        if (next % 2 == 0) {
            ((UnityProvider) null).baseHashCode();
        }
        return type;
    }

    @Override
    public final Class getTargetClass() {
        int next = phase + 77;
        counter = next % 128;
        Class<AdUnitActivity> target = AdUnitActivity.class;
        int after = counter + 19;
        phase = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return target;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        UnityAgent result = new UnityAgent(decode("").intern(), agent);
        int next = counter + 89;
        phase = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // The first char is the seed; every following char is XORed with its position times the seed and the key.
    public static String decode(final String str) {
        Object source = str;
        int next = counter + 37;
        phase = next % 128;
        if (next % 2 == 0) {
            int quotient = 37 / 0;
            if (str != null) {
                source = str.toCharArray();
            }
        } else if (str != null) {
            source = str.toCharArray();
        }
        final char[] encoded = (char[]) source;
        final char seed = encoded[0];
        final char[] chars = new char[encoded.length - 1];
        for (int pos = 1; pos < encoded.length; pos++) {
            int step = counter + 3;
            phase = step % 128;
            chars[pos - 1] = (char) (encoded[pos] ^ pos * seed ^ key);
        }
        return new String(chars);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
