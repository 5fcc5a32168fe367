/*
 * Supplies an expression node that evaluates to a new null-valued Variant, and a static decoder
 * that builds text from byteTable or shortTable using the static offsets.
 */
package ads.bridge;

public final class StringTable extends ExpressionNode {

    public static short[] shortTable;
    public static byte[] byteTable = {};
    public static int charOffset = -182447214;
    public static int valueOffset = 98;
    public static int baseKey = 1648124616;

    @Override
    public final Variant compute(Scope callResult, AdEventRouter evaluationContext) {
        // A new Variant is created on each call, so no two evaluations share a result.
        Variant result = new Variant(null);
        result.mark();
        return result;
    }

    @Override
    public final String toString() {
        return decodeString(-1648124616, (short) 81, (byte) 0, -99, 182447312).intern();
    }

    /**
     * Decodes a string from {@link #byteTable} (or {@link #shortTable} when there are no bytes),
     * reading the table backwards and accumulating each character from the previous one.
     */
    public static String decodeString(int index, short addend, byte xorKey, int length, int firstChar) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = length + valueOffset;
        // When length plus valueOffset is exactly -1, the count is read from the table at baseKey
        // + index, and reading starts one slot further on.
        boolean fromTable = count == -1;
        if (fromTable) {
            if (byteTable == null) {
                count = (short) (shortTable[baseKey + index] + valueOffset);
            } else {
                count = (byte) (byteTable[baseKey + index] + valueOffset);
            }
        }
        if (count > 0) {
            int position = index + count - 2 + baseKey + (fromTable ? 1 : 0);
            char current = (char) (firstChar + charOffset);
            stringBuilder.append(current);
            for (int i = 1; i < count; i++) {
                if (byteTable != null) {
                    // Each following char adds (entry + addend) XOR xorKey to the previous one
                    // while position walks backwards; previous 'a' plus a step of 1 gives 'b'.
                    current += (byte) (byteTable[position] + addend) ^ xorKey;
                } else {
                    current += (short) (shortTable[position] + addend) ^ xorKey;
                }
                position--;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }
}
