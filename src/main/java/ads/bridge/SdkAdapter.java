package ads.bridge;

import com.ironsource.mediationsdk.IronSource;
import com.soomla.traceback.IAgent;

public final class SdkAdapter implements AgentBinding {
    public static char separatorChar = '\u0005';
    public static int nextCounter;
    public static int totalCounter = 1;
    public static char[] charTable = {};

    @Override
    public final String getName() {
        int i = nextCounter + 73;
        totalCounter = i % 128;
        String decodeString = (i % 2 != 0 ? (char) 21 : '?') != 21 ? decodeString((byte) 18, "", 96).intern() : decodeString((byte) 59, "", 38).intern();
        nextCounter = (totalCounter + 45) % 128;
        if ((nextCounter % 2 != 0 ? (char) 15 : (char) 21) != 15) {
            return decodeString;
        }
        // always throws NullPointerException
        ((Object[]) null).getClass();
        return decodeString;
    }

    @Override
    public final MediaBrixConfig.KeyValuePair getType() {
        MediaBrixConfig.KeyValuePair CharTableDecoder = new MediaBrixConfig.KeyValuePair(decodeString((byte) 31, "", 21).intern(), decodeString((byte) 30, "", 3).intern());
        int i = nextCounter + 99;
        totalCounter = i % 128;
        int i2 = i % 2;
        return CharTableDecoder;
    }

    @Override
    public final Class getTargetClass() {
        int i = totalCounter + 119;
        nextCounter = i % 128;
        int i2 = i % 2;
        Class cls = IronSource.class;
        int i3 = totalCounter + 77;
        nextCounter = i3 % 128;
        if ((i3 % 2 != 0 ? '3' : 'c') == 'c') {
            return cls;
        }
        int i4 = 64 / 0;
        return cls;
    }

    @Override
    public final ScriptBridge createResult(IAgent agent) {
        ScriptBridge MediationBridge = new MediationBridge(decodeString((byte) 119, "", 10).intern(), agent);
        int i = nextCounter + 13;
        totalCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return MediationBridge;
        }
        // always throws NullPointerException
        ((Object[]) null).getClass();
        return MediationBridge;
    }

    public static String decodeString(byte key, String encoded, int length) {
        int i = nextCounter + 35;
        totalCounter = i % 128;
        int i2 = i % 2;
        char[] array = encoded != null ? encoded.toCharArray() : null;
        char[] table = charTable;
        char lastEncodedChar = separatorChar;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (array[length] - key);
        }
        if ((length > 1 ? 84 : 47) != 47) {
            for (int index = 0; (index < length ? 30 : 21) == 30; index += 2) {
                char encv1 = array[index];
                int next = index + 1;
                char encv2 = array[next];
                if ((encv1 == encv2 ? 1 : 0) != 1) {
                    int row1 = IntMath.divide(encv1, lastEncodedChar);
                    int col1 = IntMath.modulo(encv1, lastEncodedChar);
                    int row2 = IntMath.divide(encv2, lastEncodedChar);
                    int col2 = IntMath.modulo(encv2, lastEncodedChar);
                    if (col1 == col2) {
                        int i4 = totalCounter + 51;
                        nextCounter = i4 % 128;
                        int i5 = i4 % 2;
                        int row1Prev = IntMath.previousIndex(row1, lastEncodedChar);
                        int row2Prev = IntMath.previousIndex(row2, lastEncodedChar);
                        int idx1 = IntMath.linearIndex(row1Prev, col1, lastEncodedChar);
                        int idx2 = IntMath.linearIndex(row2Prev, col2, lastEncodedChar);
                        decoded[index] = table[idx1];
                        decoded[next] = table[idx2];
                        int i6 = nextCounter + 39;
                        totalCounter = i6 % 128;
                        if (i6 % 2 == 0) {
                        }
                    } else if ((row1 == row2 ? 1 : 0) != 0) {
                        int nextCounter3 = nextCounter + 61;
                        totalCounter = nextCounter3 % 128;
                        int i5 = nextCounter3 % 2;
                        int col1Prev = IntMath.previousIndex(col1, lastEncodedChar);
                        int col2Prev = IntMath.previousIndex(col2, lastEncodedChar);
                        int idx3 = IntMath.linearIndex(row1, col1Prev, lastEncodedChar);
                        int idx4 = IntMath.linearIndex(row2, col2Prev, lastEncodedChar);
                        decoded[index] = table[idx3];
                        decoded[next] = table[idx4];
                    } else {
                        int crossIdx1 = IntMath.linearIndex(row1, col2, lastEncodedChar);
                        int crossIdx2 = IntMath.linearIndex(row2, col1, lastEncodedChar);
                        decoded[index] = table[crossIdx1];
                        decoded[next] = table[crossIdx2];
                    }
                } else {
                    int nextCounter2 = nextCounter + 123;
                    totalCounter = nextCounter2 % 128;
                    int i5 = nextCounter2 % 2;
                    decoded[index] = (char) (encv1 - key);
                    decoded[next] = (char) (encv2 - key);
                }
            }
        }
        return new String(decoded);
    }
}
