package ads.bridge;

import com.lifestreet.android.lsmsdk.SlotController;
import com.soomla.traceback.IAgent;

public final class LsmAdapter implements AgentBinding {
    public static int decodeOffset = 54;
    public static int stateCounter;
    public static int stateSeed = 1;
    public static char[] charTable = {};
    public static boolean useCharInput = true;
    public static boolean useByteInput = true;

    @Override
    public final String getName() {
        int i = stateSeed + 11;
        stateCounter = i % 128;
        int parity = i % 2;
        String intern = decode(null, 127, null, "").intern();
        int next = stateSeed + 117;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return intern;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair keyValuePair = new MediaBrixConfig.KeyValuePair(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        int i = stateSeed + 109;
        stateCounter = i % 128;
        int parity = i % 2;
        return keyValuePair;
    }

    @Override
    public final Class getTargetClass() {
        int i = stateSeed + 37;
        stateCounter = i % 128;
        int parity = i % 2;
        Class<SlotController> cls = SlotController.class;
        int next = stateSeed + 21;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return cls;
    }

    @Override
    public final ScriptBridge createResult(IAgent iAgent) {
        LsmAdBridge lsmAdBridge = new LsmAdBridge(decode(null, 127, null, "").intern(), iAgent);
        int i = stateSeed + 73;
        stateCounter = i % 128;
        if ((i % 2 != 0 ? 80 : 16) != 16) {
            ((LsmAdapter) null).superHashCode();
            return lsmAdBridge;
        }
        return lsmAdBridge;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string from a char, byte or int encoded input
    public static String decode(String charInput, int offset, int[] intInput, String byteInput) {
        try {
            Object chars = charInput;
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            if (charInput != null) {
                int i = stateCounter + 65;
                stateSeed = i % 128;
                if (i % 2 == 0) {
                    chars = charInput.toCharArray();
                    ((LsmAdapter) null).superHashCode();
                } else {
                    chars = charInput.toCharArray();
                }
            }
            char[] charArray = (char[]) chars;
            char[] table = charTable;
            int base = decodeOffset;
            boolean byteMode = useByteInput;
            int index = 0;
            if (byteMode) {
                int length = bytes.length;
                char[] result = new char[length];
                int step = stateCounter + 43;
                stateSeed = step % 128;
                while (true) {
                    int parity = step % 2;
                    if (index >= length) {
                        return new String(result);
                    }
                    result[index] = (char) (table[bytes[length - 1 - index] + offset] - base);
                    index++;
                    step = stateSeed + 29;
                    stateCounter = step % 128;
                }
            }
            if (useCharInput) {
                int length = charArray.length;
                char[] result = new char[length];
                for (; (index < length ? 39 : 71) == 39; index++) {
                    int step = stateSeed + 3;
                    stateCounter = step % 128;
                    int parity = step % 2;
                    result[index] = (char) (table[charArray[length - 1 - index] - offset] - base);
                }
                return new String(result);
            }
            int length = intInput.length;
            char[] result = new char[length];
            int position = 0;
            while (position < length) {
                int step = stateSeed + 37;
                stateCounter = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    result[position] = (char) (table[intInput[(length << 1) / position] / offset] << base);
                    position += 59;
                    continue;
                }
                result[position] = (char) (table[intInput[length - 1 - position] - offset] - base);
                position++;
            }
            String decoded = new String(result);
            int step = stateCounter + 3;
            stateSeed = step % 128;
            if (step % 2 == 0) {
                ((LsmAdapter) null).superHashCode();
                return decoded;
            }
            return decoded;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
