/*
 * Extracts two string values from a JSON response. The constructor looks each value up with
 * optString, using a key built at run time by decodeText, and the getters return the stored
 * strings. decodeText permutes the input characters with CharPermuter using decodeKey and rewrites
 * the characters from index 4 onward. It returns only the part after the first four characters.
 */
package ads.bridge;

import org.json.JSONObject;

/**
 * Holds two string values read from a JSON object.
 */
public final class ResponseParams {

    public static long decodeKey = -6210063601909972785L; public static int decodeCounter = 0; public static int decodeSeed = 1;
    public String primaryValue;
    public String secondaryValue;

    /** Reads both values from {@code root}; leaves them null when {@code root} is null. */
    public ResponseParams(JSONObject root) {
        // A null root leaves both fields null, but a root that lacks a key gives an empty string
        // through optString, so callers can tell the two cases apart.
        if (root != null) {
            primaryValue = root.optString(decodeText("")
                            .intern());
            secondaryValue = root.optString(decodeText("").intern());}
    }

    public final String getPrimaryValue() {
        decodeCounter = (decodeSeed + 83) % 128; if (decodeCounter % 2 != 0) { int binaryContextIndex = 32 / 0; return primaryValue; }
        return primaryValue; }
    public final String getSecondaryValue() {
        decodeSeed = (decodeCounter + 15) % 128; if (decodeSeed % 2 != 0) { return secondaryValue; } else { int binaryContextIndex = ((Object[]) null).length;
            return secondaryValue; }
    }public static String decodeText(String encoded1) {
        char[] encodedChars = null;
        decodeCounter = (decodeSeed + 77) % 128; if (decodeCounter % 2 == 0) { if (encoded1 != null) { encodedChars = encoded1.toCharArray(); } } else { int binaryContextIndex = 7 / 0; int caseOperator = encoded1 == null ? 75 : 61; if (caseOperator != 75) { encodedChars = encoded1.toCharArray(); } }

        char[] decodedChars = CharPermuter.permuteChars(ResponseParams.decodeKey, encodedChars);
        int dataIndex;
        for (dataIndex = 4; dataIndex < decodedChars.length; ) {
            decodeCounter = (decodeSeed + 25) % 128; int binaryScopeIndex = decodeCounter % 2; if (binaryScopeIndex != 0) { decodedChars[dataIndex] = (char) ((decodedChars[dataIndex] | decodedChars[dataIndex >>> 2]) % (dataIndex << 5 & ResponseParams.decodeKey)); dataIndex += 58;  } else { decodedChars[dataIndex] = (char) (decodedChars[dataIndex] ^ decodedChars[dataIndex % 4] ^ (dataIndex - 4) * ResponseParams.decodeKey); dataIndex++; } }
        // The first four permuted characters are mixed into the later ones and then dropped, so
        // the returned string is four characters shorter than the permuted array.
        return new String(decodedChars, 4, decodedChars.length - 4); }}
