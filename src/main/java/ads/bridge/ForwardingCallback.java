/*
 * Handles the stored params hash that AdClient.forwardEvent requested from AsyncStore for one
 * event. If the stored hash matches the current one, nothing is done. Otherwise the new hash is
 * written under a prefixed key plus the event name, and a JSON payload built by
 * AdClient.buildEventPayload is sent through the owner's SessionManager. decodeDigraphs builds the
 * key prefix and event type by transforming characters two at a time over a square alphabet grid.
 */
package ads.bridge;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public final class ForwardingCallback implements AsyncStore.StringListener {
    public String eventName;
    public String eventValue;
    /**
     * Hex string of params.hashCode(), computed by AdClient.forwardEvent, so the stored value and
     * this field are directly comparable strings.
     */
    public String paramsHash;
    public AdClient owner;
    public Map params;
    public static int rotationA;
    public static int rotationB = 1;
    /**
     * Read by decodeDigraphs as the grid's side length when splitting a character into row
     * (divide) and column (modulo).
     */
    public static char decodeSalt = 4;
    public static char[] decodeAlphabet = new char[]{};

    public ForwardingCallback(AdClient owner, String paramsHash, String eventName, Map params, String eventValue) {
        this.owner = owner;
        this.paramsHash = paramsHash;
        this.eventName = eventName;
        this.params = params;
        this.eventValue = eventValue;
    }

    @Override
    public final void onResult(String storedHash) {
        rotationB = (rotationA + 49) % 128;
        boolean odd = (rotationA + 49) % 2 != 0;
        // A null or empty stored hash means nothing was recorded for this event. A match means the
        // same params were already reported, so returning here stops a duplicate send. For
        // example, a stored "1f3a" and a paramsHash of "1f3a" return at once.
        if (TextUtils.isEmpty(storedHash) ^ true) {
            if (storedHash.equals(this.paramsHash)) {
                return;
            }
        }

        AsyncStore prefs = AdClient.getClient(this.owner);
        String preferenceKey = decodeDigraphs((byte) 17, "", 14);
        // The hash is recorded before the event is sent. Later calls with the same params for this
        // event name are then suppressed.
        prefs.putRawAsync(preferenceKey.intern() + this.eventName, this.paramsHash);
        SessionManager reporter = AdClient.getEventReporter(this.owner);
        String eventType = decodeDigraphs((byte) 64, "", 9);
        JSONObject payload = AdClient.buildEventPayload(this.eventName, this.params, this.eventValue);
        reporter.sendEvent(eventType.intern(), payload);
        rotationA = (rotationB + 109) % 128;
        odd = (rotationB + 109) % 2 != 0;
    }

    /**
     * Returns exactly length characters. Pairs of input characters are handled together, and an
     * odd trailing character is handled alone.
     */
    public static String decodeDigraphs(byte shift, String source, int length) {
        char[] input;
        if (source != null) {
            rotationB = (rotationA + 65) % 128;
            boolean even = (rotationA + 65) % 2 == 0;
            input = source.toCharArray();
            if (even) {
                int missingLength = ((Object[]) null).length;
            }
        } else {
            input = null;
        }

        char[] data = input;
        char[] alphabet = decodeAlphabet;
        char alphaSize = decodeSalt;
        char[] result = new char[length];
        // With length 9, index 8 becomes data[8] minus shift, and the pair loop covers indices 0
        // to 7.
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (data[length] - shift);
        }

        if ((length > 1 ? 1 : 0) == 1) {
            rotationA = (rotationB + 25) % 128;
            int idx = (rotationB + 25) % 2 != 0 ? 1 : 0;

            while (idx < length) {
                char first = data[idx];
                int next = idx + 1;
                char second = data[next];
                // Two equal characters skip the grid and are each just lowered by shift.
                if (first == second) {
                    rotationB = (rotationA + 65) % 128;
                    boolean parity = (rotationA + 65) % 2 != 0;
                    result[idx] = (char) (first - shift);
                    result[next] = (char) (second - shift);
                } else {
                    int firstRow = IntMath.divide(first, alphaSize);
                    int firstColumn = IntMath.modulo(first, alphaSize);
                    int secondRow = IntMath.divide(second, alphaSize);
                    int secondColumn = IntMath.modulo(second, alphaSize);
                    // Both characters share a column, so each moves to the previous row in that
                    // column.
                    if (firstColumn == secondColumn) {
                        int firstShifted = IntMath.previousIndex(firstRow, alphaSize);
                        int secondShifted = IntMath.previousIndex(secondRow, alphaSize);
                        int firstIndex = IntMath.linearIndex(firstShifted, firstColumn, alphaSize);
                        int secondIndex = IntMath.linearIndex(secondShifted, secondColumn, alphaSize);
                        result[idx] = alphabet[firstIndex];
                        result[next] = alphabet[secondIndex];
                    } else if ((firstRow == secondRow ? 96 : 72) != 72) {
                        int firstShifted = IntMath.previousIndex(firstColumn, alphaSize);
                        int secondShifted = IntMath.previousIndex(secondColumn, alphaSize);
                        int firstIndex = IntMath.linearIndex(firstRow, firstShifted, alphaSize);
                        int secondIndex = IntMath.linearIndex(secondRow, secondShifted, alphaSize);
                        result[idx] = alphabet[firstIndex];
                        result[next] = alphabet[secondIndex];
                    } else {
                        int firstIndex = IntMath.linearIndex(firstRow, secondColumn, alphaSize);
                        int secondIndex = IntMath.linearIndex(secondRow, firstColumn, alphaSize);
                        result[idx] = alphabet[firstIndex];
                        result[next] = alphabet[secondIndex];
                    }
                }

                idx += 2;
            }
        }

        String decoded = new String(result);
        rotationB = (rotationA + 125) % 128;
        boolean parity = (rotationA + 125) % 2 != 0;
        return decoded;
    }
}
