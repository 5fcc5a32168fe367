/*
 * Forwards an error report to the router's agent. reportError reads a description, a Throwable and
 * optional JSON metadata from a positional parameter list, derives an error code from the log tag
 * and the description's hash, and calls sendErrorForIntegration. decodeString deciphers stored
 * text through XteaDecipher with four fixed char keys. stateMarker and counter are shared static
 * values, updated modulo 128 by both methods.
 */
package ads.bridge;

import java.util.List;

import org.json.JSONObject;

public final class ErrorLogger extends BaseMethodHandler {

    public static Object reportError(AdEventRouter context, List<Object> params) {
        String description = argumentAt(params, 0, String.class);
        // The code is the log tag, a decoded separator and the hex of the description's hashCode;
        // for "abc" the hash is 96354, giving "17862". A null description would throw
        // NullPointerException here.
        String errorCode = context.getLogTag() + decodeString("").intern() + Integer.toHexString(description.hashCode());
        Throwable error = argumentAt(params, 1, Throwable.class);
        JSONObject metadata = null;
        // Metadata is read only when a third parameter exists, so two-element lists are accepted
        // and send null metadata.
        if (params.size() > 2) {
            metadata = argumentAt(params, 2, JSONObject.class);
            int step = counter + 57;
            stateMarker = step % 128;
        }
        context.getAgent().sendErrorForIntegration(context.getLogTag(), description, errorCode, error, metadata);
        int endStep = stateMarker + 89;
        counter = endStep % 128;
        if (endStep % 2 == 0) {
            Object[] absent = null;
            int length = absent.length;
        }
        // The result is always null; callers get nothing back beyond the side effect.
        return null;
    }

    public static char keyA = '\u6415';
    public static char keyB = '\u73be';
    public static char keyC = '\u0343';
    public static char keyD = '\uf60b';
    public static int stateMarker;
    public static int counter = 1;

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    public static String decodeString(String cipher) {
        int step = stateMarker + 67;
        counter = step % 128;

        char[] input = null;
        if (cipher != null) {
            int inputStep = stateMarker + 95;
            counter = inputStep % 128;
            input = cipher.toCharArray();
        }

        // The cipher text must have even length, because each pass reads input[index + 1].
        char[] buffer = new char[input.length];
        char[] block = new char[2];

        for (int index = 0; index < input.length; index += 2) {
            int loopStep = counter + 59;
            stateMarker = loopStep % 128;

            block[0] = input[index];
            block[1] = input[index + 1];
            XteaDecipher.decipherBlock(block, keyA, keyB, keyC, keyD);
            buffer[index] = block[0];
            buffer[index + 1] = block[1];
        }

        char length = buffer[0];
        // If the decoded length char exceeds buffer.length - 1, the String constructor throws.
        return new String(buffer, 1, length);
    }
}
