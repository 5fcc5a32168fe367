package ads.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ActionConfig {
    public static int flowCounter;
    public static int flowIndex = 1;

    public static char[] charTable = {};
    public static char tableKey = '\u0004';
    public String name;
    public JSONObject details;
    public List<String> tags;
    public String url;
    public ActionConfig(JSONObject json) {
        this.name = StringNormalizer.intern(json.optString(decode((byte) 58, "", 4).intern()));
        this.details = json.optJSONObject(decode((byte) 32, "", 6).intern());
        this.tags = JsonHelper.getStringList(json, decode((byte) 30, "", 10).intern(), new ArrayList());
        this.url = StringNormalizer.intern(json.optString(decode((byte) 6, "", 10).intern()));
    }

    public final JSONObject getDetails() {
        int step = flowCounter + 65;
        flowIndex = step % 128;
        int parity = step % 2;
        JSONObject details = this.details;
        int nextStep = flowCounter + 79;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return details;
    }

    public final String getName() {
        int step = flowCounter + 73;
        flowIndex = step % 128;
        int parity = step % 2;
        String str = this.name;
        int nextStep = flowIndex + 83;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return str;
    }

    public final String getUrl() {
        int step = flowCounter + 75;
        flowIndex = step % 128;
        String str;
        if ((step % 2 == 0 ? 89 : 32) != 32) {
            str = this.url;
            // Deliberately throws a NullPointerException.
            ((ActionConfig) null).baseHashCode();
        } else {
            str = this.url;
        }
        int nextStep = flowCounter + 57;
        flowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return str;
        }
        ((ActionConfig) null).baseHashCode();
        return str;
    }

    public final List<String> getTags() {
        int step = flowCounter + 75;
        flowIndex = step % 128;
        int parity = step % 2;
        List<String> list = this.tags;
        int nextStep = flowIndex + 43;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
            return list;
        }
        return list;
    }

    // Decodes character pairs through a grid lookup in charTable.
    public static String decode(byte offset, String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] table = charTable;
        char key = tableKey;
        char[] result = new char[length];
        if ((length % 2 != 0 ? 1 : 0) != 0) {
            int step = flowIndex + 75;
            flowCounter = step % 128;
            int parity = step % 2;
            length--;
            result[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = chars[index];
                int next = index + 1;
                char second = chars[next];
                if ((first == second ? 1 : 0) != 0) {
                    int step = flowIndex + 35;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    result[index] = (char) (first - offset);
                    result[next] = (char) (second - offset);
                } else {
                    int firstRow = IntMath.row(first, key);
                    int firstColumn = IntMath.column(first, key);
                    int secondRow = IntMath.row(second, key);
                    int secondColumn = IntMath.column(second, key);
                    if ((firstColumn == secondColumn ? 1 : 0) != 0) {
                        int step = flowCounter + 71;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        int shiftedFirst = IntMath.advance(firstRow, key);
                        int shiftedSecond = IntMath.advance(secondRow, key);
                        int firstIndex = IntMath.index(shiftedFirst, firstColumn, key);
                        int secondIndex = IntMath.index(shiftedSecond, secondColumn, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                    } else if ((firstRow == secondRow ? 86 : 80) != 80) {
                        int step = flowIndex + 113;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        int shiftedFirst = IntMath.advance(firstColumn, key);
                        int shiftedSecond = IntMath.advance(secondColumn, key);
                        int firstIndex = IntMath.index(firstRow, shiftedFirst, key);
                        int secondIndex = IntMath.index(secondRow, shiftedSecond, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                    } else {
                        int firstIndex = IntMath.index(firstRow, secondColumn, key);
                        int secondIndex = IntMath.index(secondRow, firstColumn, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                        int step = flowCounter + 13;
                        flowIndex = step % 128;
                        int parity = step % 2;
                    }
                }
            }
        }
        return new String(result);
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
