/*
 * Implements indexed assignment, container[key] = value, in an expression tree. compute evaluates
 * the right child as the key, then the source as the value, then the left child as the container,
 * and writes according to the container's runtime type. Write failures and unsupported containers
 * are logged with the router's log tag rather than thrown. Every path after the first two
 * evaluations returns the value Variant.
 */
package ads.bridge;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPutOperation extends BinaryNode {

    /**
     * Character pool read by decodeString; each call copies spec[1] characters starting at index
     * spec[0], so that range must lie inside this array.
     */
    public static char[] charTable = {};

    public ExpressionNode source;

    public JsonPutOperation(ExpressionNode first, ExpressionNode second, ExpressionNode source, LabelledCode expressionScope) {
        super(first, second, expressionScope);
        this.source = source;
    }

    /**
     * Stores the source value into the left-hand container (JSON object/array, map, list or array)
     * under the key or index given by the right-hand expression.
     */
    @Override
    public final Variant compute(Scope callResult, AdEventRouter evaluationContext) {
        // Key and value are evaluated outside the try, so an exception from either reaches the
        // caller without being logged.
        Variant evaluate = getRight().evaluate(callResult, evaluationContext);
        Variant evaluate2 = this.source.evaluate(callResult, evaluationContext);
        try {
            Object value = getLeft().evaluate(callResult, evaluationContext).getValue();
            if (value instanceof JSONObject) {
                ((JSONObject) value).put((String) evaluate.getValue(), evaluate2.getValue());
                return evaluate2;
            }
            // JSONArray, List and array keys go through getNumber().intValue(), so a key of 2.9
            // writes index 2; List.set and array stores throw for an out-of-range index, while
            // JSONArray.put pads with nulls up to it.
            if (value instanceof JSONArray) {
                ((JSONArray) value).put(evaluate.getNumber().intValue(), evaluate2.getValue());
            } else if (value instanceof Map) {
                ((Map) value).put(evaluate.getValue(), evaluate2.getValue());
            } else if (value instanceof List) {
                ((List) value).set(evaluate.getNumber().intValue(), evaluate2.getValue());
            } else if (value.getClass().isArray()) {
                ((Object[]) value)[evaluate.getNumber().intValue()] = evaluate2.getValue();
            } else {
                // Nothing is written for other container types; the message joins decoded text,
                // this node, the operator text, more text and the container.
                Object concat = decodeString(false, new int[]{}, "").intern().concat(String.valueOf(this));
                String operatorText = getOperatorText();
                Object intern = decodeString(false, new int[]{}, "").intern();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(concat);
                stringBuilder.append(operatorText);
                stringBuilder.append(intern);
                stringBuilder.append(value);
                Logger.logError(evaluationContext.getLogTag(), stringBuilder.toString(), null);
                return evaluate2;
            }
            return evaluate2;
        } catch (Exception e) {
            // Failures while evaluating the container or writing to it are logged with the
            // exception, and the value is still returned.
            Logger.logError(evaluationContext.getLogTag(), decodeString(false, new int[]{}, "").intern() + this + getOperatorText(), e);
            return evaluate2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass never compares equal; two null sources
        // count as equal.
        if (obj == null || JsonPutOperation.class != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ExpressionNode otherSource = ((JsonPutOperation) obj).source;
        return this.source != null ? this.source.equals(otherSource) : otherSource == null;
    }

    @Override
    public final int hashCode() {
        // Computes super * 31 + source hash, with 0 for a null source, matching equals.
        int hashCode = super.hashCode() * 31;
        int i = this.source != null ? this.source.hashCode() : 0;
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return super.toString() + decodeString(false, new int[]{}, "").intern() + this.source.toString();
    }

    /**
     * Decodes a string from {@link #charTable}: spec holds start, length, shift and rotation;
     * the mask bytes, if given, select the low bit of each character.
     */
    public static String decodeString(boolean reverse, int[] spec, String mask) {
        try {
            byte[] maskBytes = null;
            if (mask != null) {
                maskBytes = mask.getBytes("");
            }
            int start = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = new char[length];
            System.arraycopy(charTable, start, chars, 0, length);
            if (maskBytes != null) {
                char[] masked = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (maskBytes[i] == 1) {
                        // Each result is twice the table char plus its mask bit minus the previous
                        // result, starting from zero; chars 5 and 7 with bits 1 and 0 give 11,
                        // then 14 - 11 = 3.
                        masked[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        masked[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = masked[i];
                }
                chars = masked;
            }
            // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab"; copy keeps the
            // original so both reads see unmodified data.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            // Runs after rotation and reversal; shift 3 turns 'd' into 'a', and zero or negative
            // leaves chars unchanged.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= shift;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so any Throwable, checked or not, leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final String getOperatorText() {
        return "[]=";
    }
}
