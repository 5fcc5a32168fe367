package ads.bridge;

import com.soomla.traceback.ObjectField;
import com.soomla.traceback.ObjectFieldChecker;

import java.util.Map;

public final class MapFieldChecker implements ObjectFieldChecker {
    public static int charBase = 155;
    public static int flowState;
    public static int flowSeed = 1;
    public static char[] charTable = {};

    public static boolean decodeFromChars = true;
    public static boolean decodeFromBytes = true;

    public MapFieldChecker(DeviceIdFetcher fetcher) {
    }

    @Override
    public final boolean check(ObjectField field) {
        int step = flowState + 45;
        flowSeed = step % 128;
        if (field.getField().getType().equals(Map.class)) {
            int next = flowSeed + 115;
            flowState = next % 128;
            Map value;
            if (next % 2 != 0) {
                value = (Map) field.getValue();
                int length = ((Object[]) null).length;
                if (value == null) {
                    return false;
                }
            } else {
                value = (Map) field.getValue();
                if (value == null) {
                    return false;
                }
            }

            return value.containsKey(decode(null, 127, null, "").intern());
        } else {
            return false;
        }
    }

    // Looks up each code, read back to front, in the character table.
    public static String decode(String chars, int offset, int[] codes, String bytes) {
        try {
            int step = flowState + 117;
            flowSeed = step % 128;
            byte[] byteCodes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            char[] table = charTable;
            int base = charBase;
            if (decodeFromBytes) {
                int next = flowState + 37;
                flowSeed = next % 128;
                int length = byteCodes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[byteCodes[length - 1 - i] + offset] - base);
                }
                return new String(result);
            }
            if (decodeFromChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[charCodes[length - 1 - i] - offset] - base);
                }
                String value = new String(result);
                int next = flowSeed + 9;
                flowState = next % 128;
                if (next % 2 != 0) {
                    ((MapFieldChecker) null).superHashCode();
                    return value;
                }
                return value;
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - offset] - base);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
