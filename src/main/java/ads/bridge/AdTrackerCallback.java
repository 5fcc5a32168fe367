/*
 * Acts as an ExpiringCache load callback: each loaded JSON entry is reposted through the sender's
 * postEvent, under a name built by this class's own decodeString. Those reposts go back through
 * flushPending, whose poll-time check keeps them from starting another load.
 */
package ads.bridge;

import java.util.Map;

import org.json.JSONObject;

public final class AdTrackerCallback implements ExpiringCache.LoadCallback {
    @Override
    public void onEntriesLoaded(Map<String, JSONObject> entries) {
        for (JSONObject object : entries.values()) {
            this.sender.postEvent(decodeString((byte) 13, "", 13).intern(), object);
        }
    }

    public AdEventSender sender;

    public AdTrackerCallback(AdEventSender sender) {
        this.sender = sender;
    }

    public static char xorMask = '\004';
    public static char[] charTable = "".toCharArray();

    /**
     * Works on pairs of chars. A pair of equal chars has shift subtracted from each. Otherwise
     * each char gets a row (division by width) and a column (modulo width): a shared column moves
     * both rows back one, a shared row moves both columns back one, and any other pair swaps
     * columns, with the result looked up in charTable. With an odd n, the last char only has shift
     * subtracted.
     */
    public static String decodeString(byte shift, String payload, int n) {
        char[] input = payload != null ? payload.toCharArray() : null;
        char[] table = charTable;
        char width = xorMask;
        char[] output = new char[n];
        // an odd length leaves the last char outside the pairs
        if (n % 2 != 0) {
            n--;
            output[n] = (char) (input[n] - shift);
        }
        if (n > 1) {
            for (int index = 0; index < n; index += 2) {
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[next] = (char) (second - shift);
                } else {
                    int firstRow = IntMath.divide(first, width);
                    int firstColumn = IntMath.modulo(first, width);
                    int secondRow = IntMath.divide(second, width);
                    int secondColumn = IntMath.modulo(second, width);
                    if (firstColumn == secondColumn) {
                        firstRow = IntMath.previousIndex(firstRow, width);
                        secondRow = IntMath.previousIndex(secondRow, width);
                        int firstIndex = IntMath.linearIndex(firstRow, firstColumn, width);
                        int secondIndex = IntMath.linearIndex(secondRow, secondColumn, width);
                        output[index] = table[firstIndex];
                        output[next] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        firstColumn = IntMath.previousIndex(firstColumn, width);
                        secondColumn = IntMath.previousIndex(secondColumn, width);
                        int firstIndex = IntMath.linearIndex(firstRow, firstColumn, width);
                        int secondIndex = IntMath.linearIndex(secondRow, secondColumn, width);
                        output[index] = table[firstIndex];
                        output[next] = table[secondIndex];
                    } else {
                        int firstIndex = IntMath.linearIndex(firstRow, secondColumn, width);
                        int secondIndex = IntMath.linearIndex(secondRow, firstColumn, width);
                        output[index] = table[firstIndex];
                        output[next] = table[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }
}
