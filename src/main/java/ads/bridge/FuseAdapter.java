package ads.bridge;

import com.soomla.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseAdapter implements AgentBinding {
    // counters driving the parity checks; a failed check traps with an exception
    public static int flowState;

    public static int flowStep = 1;

    public static char key0 = '\uea96';
    public static char key1 = '\udbf3';
    public static char key2 = '\u5dc5';
    public static char key3 = '\u288e';

    @Override
    public final String getName() {
        flowState = (flowStep + 123) % 128;
        String name = decodeString("").intern();
        if (flowState % 2 != 0) {
            int trap = 1 / 0;
        }
        flowStep = (flowState + 71) % 128;
        return name;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        flowState = (flowStep + 117) % 128;
        if (flowState % 2 != 0) {
            int trap = 50 / 0;
        }
        return null;
    }

    @Override
    public final Class getTargetClass() {
        flowStep = (flowState + 3) % 128;
        if (flowStep % 2 == 0) {
            int trap = 85 / 0;
        }
        return FuseSDK.class;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        flowState = (flowStep + 111) % 128;
        if (flowState % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        flowStep = (flowState + 69) % 128;
        if (flowStep % 2 == 0) {
            int trap = 62 / 0;
        }
        return null;
    }

    public static String decodeString(String input) {
        char[] task = null;
        if (input != null) {
            flowStep = (flowState + 67) % 128;
            task = input.toCharArray();
        }
        char[] stream = new char[task.length];
        char[] pair = new char[2];
        for (int i = 0; i < task.length; i += 2) {
            pair[0] = task[i];
            pair[1] = task[i + 1];
            XteaDecipher.decipherBlock(pair, key0, key1, key2, key3);
            stream[i] = pair[0];
            stream[i + 1] = pair[1];
        }
        // the first decoded char holds the length
        int length = stream[0];
        String result = new String(stream, 1, length);
        flowState = (flowStep + 125) % 128;
        if (flowState % 2 != 0) {
            int trap = 33 / 0;
        }
        return result;
    }
}
