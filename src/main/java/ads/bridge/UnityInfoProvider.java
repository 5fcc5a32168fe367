package ads.bridge;

import com.soomla.traceback.IAgent;
import com.unity3d.services.UnityServices;

public final class UnityInfoProvider implements AgentBinding {
    public static int flowCounter;
    public static char[] extraKey = {};
    public static int flowIndex = 1;
    public static char gridSize = '\u0005';

    @Override
    public final String getName() {
        int step = flowCounter + 115;
        flowIndex = step % 128;
        int parity = step % 2;
        String name = decode((byte) 25, "", 34).intern();
        int next = flowCounter + 61;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair decoder = new MediaBrixConfig.KeyValuePair(decode((byte) 65, "", 22).intern(), decode((byte) 66, "", 3).intern());
        int step = flowIndex + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        return decoder;
    }

    @Override
    public final Class getTargetClass() {
        int step = flowIndex + 69;
        flowCounter = step % 128;
        int parity = step % 2;
        int next = flowCounter + 65;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return UnityServices.class;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        UnityAgent unityAgent = new UnityAgent(decode((byte) 123, "", 11).intern(), agent);
        int step = flowIndex + 73;
        flowCounter = step % 128;
        int parity = step % 2;
        return unityAgent;
    }

    // Decodes char pairs through a grid table; equal pairs and an odd last char are only shifted.
    public static String decode(byte shift, String source, int length) {
        Object raw = source;
        if (source != null) {
            raw = source.toCharArray();
            int step = flowIndex + 47;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        char[] input = (char[]) raw;
        char[] table = extraKey;
        char size = gridSize;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int pair = index + 1;
                char second = input[pair];
                if (first != second) {
                    int row1 = IntMath.row(first, size);
                    int column1 = IntMath.column(first, size);
                    int row2 = IntMath.row(second, size);
                    int column2 = IntMath.column(second, size);
                    if (column1 == column2) {
                        int step = flowCounter + 77;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        int nextRow1 = IntMath.advance(row1, size);
                        int nextRow2 = IntMath.advance(row2, size);
                        int cell1 = IntMath.index(nextRow1, column1, size);
                        int cell2 = IntMath.index(nextRow2, column2, size);
                        output[index] = table[cell1];
                        output[pair] = table[cell2];
                    } else if (row1 == row2) {
                        int nextColumn1 = IntMath.advance(column1, size);
                        int nextColumn2 = IntMath.advance(column2, size);
                        int cell1 = IntMath.index(row1, nextColumn1, size);
                        int cell2 = IntMath.index(row2, nextColumn2, size);
                        output[index] = table[cell1];
                        output[pair] = table[cell2];
                    } else {
                        int cell1 = IntMath.index(row1, column2, size);
                        int cell2 = IntMath.index(row2, column1, size);
                        output[index] = table[cell1];
                        output[pair] = table[cell2];
                    }
                } else {
                    output[index] = (char) (first - shift);
                    output[pair] = (char) (second - shift);
                }
            }
        }
        return new String(output);
    }
}
