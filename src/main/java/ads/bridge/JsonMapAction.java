/*
 * Evaluates a map of named child expressions and gathers the results into a single JSONObject
 * wrapped in a Variant. The constructor stores the children under normalized keys. compute
 * evaluates each child with the same Scope and AdEventRouter and logs any key that the JSONObject
 * rejects. equals and hashCode both depend only on the children map, and toString builds its
 * separators from strings produced by decodeString out of byteTable or shortTable. Each method
 * also updates the static counters sequence and callCounter.
 */
package ads.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json map action.
 */

public final class JsonMapAction extends ExpressionNode {

    /**
     * Child expressions.
     */

    public Map<String, ExpressionNode> children = new HashMap<>();

    /**
     * Counters updated on each call; their parity selects the branches below.
     */

    public static int sequence;
    /**
     * These counters are separate from the ones in HandlerRegistry, although they follow the same
     * modulo-128 update pattern.
     */
    public static int callCounter = 1;

    /**
     * Creates the action.
     *
     * @param children Child expressions
     * @param scope The scope
     */

    public JsonMapAction(Map<String, ExpressionNode> children, LabelledCode scope) {
        super(scope);

        for (String key : children.keySet()) {
            // The argument map is not kept; only its entries are copied. If two keys normalize to
            // the same string, the entry copied later replaces the earlier one.
            this.children.put(StringNormalizer.intern(key), children.get(key));
        }
    }

    @Override
    public final Variant compute(Scope callData, AdEventRouter environment) {

        // Child results are collected here in HashMap key order, which is unspecified.
        final JSONObject result = new JSONObject();

        Iterator<String> keyIter = children.keySet().iterator();
        int next = callCounter + 75;
        sequence = next % 128;

        while (keyIter.hasNext()) {
            int next1 = callCounter + 41;
            sequence = next1 % 128;

            String key = keyIter.next();
            ExpressionNode child = children.get(key);

            // Every child receives the same callData and environment, and children are evaluated
            // one after another, so any side effects happen in key order.
            Variant evaluate = child.evaluate(callData, environment);
            try {
                // The result is stored under the normalized key, replacing anything already there
                // under that key.
                result.put(key, evaluate.getValue());
                if (next1 % 2 != 0) {
                    // Fails deliberately when the counter is odd
                    int length = ((Object[]) null).length;
                }
            } catch (final JSONException e) {
                // A JSONException is logged along with describe() for this node, and the loop
                // moves on, so that key is simply left out of the result rather than ending the
                // computation.
                Logger.logError(environment.getLogTarget(), decodeString(484071753, (short) 0, (byte) 60, -4, 1790634746).intern() + describe(), e);
            }
        }

        // The Variant wraps the JSONObject built in this call, so each call produces a new object.
        return new Variant(result);
    }

    @Override
    public final boolean equals(Object o) {
        int next = callCounter + 53;
        sequence = next % 128;

        if (this == o) {
            return true;
        }

        if (o != null) {
            int next1 = sequence + 93;
            callCounter = next1 % 128;

            Class aClass = o.getClass();
            if (next1 % 2 == 0) {
                // Fails deliberately when the counter is even
                int length = ((Object[]) null).length;
            }
            // The check requires exactly this class, which matches the class being final.
            if (aClass != JsonMapAction.class) {
                return false;
            }

            JsonMapAction that = (JsonMapAction) o;

            if (children != null) {
                int next2 = sequence + 67;
                callCounter = next2 % 128;
                // Two actions are equal when their children maps are equal, which compares keys
                // and the children's own equals.
                return children.equals(that.children);
            }

            if (that.children == null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {

        int next = callCounter + 47;
        sequence = next % 128;
        if (next % 2 != 0) {
            // Fails deliberately when the counter is odd
            int trap = 37 / 0;
            if (children != null) {
                return children.hashCode();
            }
        } else if (children != null) {
            // Using the children map's hash keeps hashCode consistent with equals.
            return children.hashCode();
        }

        int next1 = callCounter + 19;
        sequence = next1 % 128;
        if (next1 % 2 != 0) {
            ((JsonMapAction) null).superHashCode();
        }

        return 0;
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder();

        // The text consists of a decoded prefix, then each entry as decoded piece, key, decoded
        // piece, child, with a decoded separator before every entry but the first, then a decoded
        // suffix.
        builder.append(decodeString(484071778, (short) 0, (byte) 84, -4, 1790634800).intern());

        Iterator<String> iterator = children.keySet().iterator();
        int next = sequence + 33;
        callCounter = next % 128;

        boolean first = true;
        while (iterator.hasNext()) {
            int next1 = sequence + 99;
            callCounter = next1 % 128;

            String key = iterator.next();
            if (next1 % 2 == 0) {
                // Fails deliberately when the counter is even
                ((JsonMapAction) null).superHashCode();
            }

            if (!first) {
                builder.append(decodeString(484071779, (short) 0, (byte) 10, -4, 1790634721).intern());
            }

            builder.append(decodeString(484071781, (short) 0, (byte) -39, -4, 1790634711).intern());
            builder.append(key);
            builder.append(decodeString(484071782, (short) 0, (byte) 59, -4, 1790634711).intern());
            // The child is appended through StringBuilder.append(Object), so its own toString
            // shapes this part of the text.
            builder.append(children.get(key));
            first = false;
        }

        builder.append(decodeString(484071786, (short) 0, (byte) 94, -4, 1790634802).intern());

        return builder.toString();
    }

    public static int decodeBase = -1790634677;

    public static int decodeShift = 3;

    public static int decodeKey = -484071753;

    public static short[] shortTable;
    public static byte[] byteTable = { };

    /**
     * Builds a string one char at a time. The first char is charBase + decodeBase, and each later
     * char adds (table value + step) ^ key to the char before it. The table is read backwards from
     * a base index, preferring byteTable and using shortTable only when byteTable is null.
     */
    public static String decodeString(int start, short step, byte key, int lengthBase, int charBase) {
        StringBuilder sb = new StringBuilder();

        // Every caller in this class passes -4, so len becomes -4 + 3 = -1 and the length is
        // always read from the table.
        int len = lengthBase + decodeShift;
        int extra = 0;
        int i = 1;

        // A length of -1 means the length is read from the table
        boolean lengthInTable = len == -1;
        if (lengthInTable) {
            int next = callCounter + 23;
            sequence = next % 128;
            byte[] bytes = JsonMapAction.byteTable;
            if (bytes != null) {
                int next1 = callCounter + 17;
                sequence = next1 % 128;
                // decodeKey is negative, so decodeKey + start subtracts the fixed offset; start -
                // decodeKey adds it. The (byte) cast limits a table-read length to -128..127, and
                // any length of 0 or less yields an empty string.
                len = (byte) (next1 % 2 != 0 ? bytes[start - decodeKey] >> decodeShift : bytes[decodeKey + start] + decodeShift);
            } else {
                len = (short) (JsonMapAction.shortTable[decodeKey + start] + decodeShift);
            }
        }

        if (len > 0) {
            int next = sequence + 99;
            callCounter = next % 128;
            int base;
            if (next % 2 != 0) {
                // Both branches produce the index of the table entry for the second char. extra
                // moves one entry past the slot the length was read from.
                base = start + len - 2 + decodeKey;
                if (lengthInTable) {
                    extra = 1;
                }
            } else {
                base = (start << len >>> 2) - decodeKey;
                if (lengthInTable) {
                    extra = 1;
                }
            }

            int index = base + extra;
            char current = (char) (charBase + decodeBase);
            sb.append(current);
            for (; i < len; i++) {
                byte[] bytes = JsonMapAction.byteTable;
                int nextIndex;
                if (bytes != null) {
                    nextIndex = index - 1;
                    // The compound assignment casts back to char, so each char value wraps within
                    // 16 bits. Because + binds tighter than ^, step is added before the key is
                    // applied.
                    current += (byte) (bytes[index] + step) ^ key;
                } else {
                    short[] shorts = JsonMapAction.shortTable;
                    nextIndex = index - 1;
                    current += (short) (shorts[index] + step) ^ key;
                    int next1 = callCounter + 27;
                    sequence = next1 % 128;
                }
                // The index moves down by one entry for each char.
                index = nextIndex;
                sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * Returns Object's identity-based hash rather than the children-based value that hashCode
     * returns.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
