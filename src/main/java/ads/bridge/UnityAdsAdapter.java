package ads.bridge;

import com.soomla.traceback.IAgent;
import com.unity3d.ads2.UnityAds;

public final class UnityAdsAdapter implements AgentBinding {
    // counters driving the parity checks; a failed check traps with an exception
    public static int flowState;

    public static int flowStep = 1;
    public static char key0 = '\u5fdb';
    public static char key1 = '\u9027';
    public static char key2 = '\u2d94';
    public static char key3 = '\uac60';

    @Override
    public final String getName() {
        int flow = flowStep + 69;
        flowState = flow % 128;
        String name = decodeString("").intern();
        if (flow % 2 != 0) {
            int trap = 39 / 0;
        }
        return name;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        flowStep = (flowState + 119) % 128;
        flowStep = (flowState + 19) % 128;
        if (flowStep % 2 == 0) {
            int trap = 17 / 0;
        }
        return null;
    }

    @Override
    public final Class getTargetClass() {
        flowState = (flowStep + 55) % 128;
        flowState = (flowStep + 49) % 128;
        if (flowState % 2 != 0) {
            int trap = 2 / 0;
        }
        return UnityAds.class;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        flowStep = (flowState + 9) % 128;
        if (flowStep % 2 == 0) {
            int trap = 64 / 0;
        }
        flowState = (flowStep + 35) % 128;
        return null;
    }

    public static String decodeString(String input) {
        flowStep = (flowState + 73) % 128;
        char[] task = (input != null) ?
                input.toCharArray() : null;
        char[] stream = new char[task.length];
        char[] pair = new char[2];
        int i = 0;
        while (i < task.length) {
            flowState = (flowStep + 59) % 128;
            pair[0] = task[i];
            pair[1] = task[i + 1];
            XteaDecipher.decipherBlock(pair, key0, key1, key2, key3);
            stream[i] = pair[0];
            stream[i + 1] = pair[1];
            i += 2;
            flowStep = (flowState + 51) % 128;
        }
        // the first decoded char holds the length
        int length = stream[0];
        return new String(stream, 1, length);
    }
}
