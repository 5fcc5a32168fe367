/*
 * Abstract comparison operator over two expression nodes whose value comparison always throws,
 * paired with a decoder that XORs each character with its position, a seed character and a shared
 * long key.
 */
package ads.bridge;

public abstract class BinaryOperation extends ComparisonOperator {
    public static int flowCounter;
    public static long decodeKey = -2842869665153914956L;

    public BinaryOperation(ExpressionNode left, ExpressionNode right, LabelledCode scope) {
        super(left, right, scope);
    }

    // XOR-decodes the characters that follow the leading seed character.
    public static String decode(String encoded) {
        Object source = encoded;
        int i = flowCounter + 3;
        int slot = i % 128;
        int parity = i % 2;
        if ((encoded != null ? 62 : 96) == 62) {
            source = encoded.toCharArray();
            int nextStep = flowCounter + 61;
            int nextSlot = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }
        char[] chars = (char[]) source;
        char seed = chars[0];
        char[] decoded = new char[(chars.length - 1)];
        int index = 1;
        while (index < chars.length) {
            // Output char index-1 is chars[index] XOR (index * seed) XOR decodeKey, cut to 16 bits
            // by the char cast, so the seed at position 0 is not itself output.
            decoded[index - 1] = (char) (((long) (chars[index] ^ (index * seed))) ^ decodeKey);
            index++;
        }
        return new String(decoded);
    }

    @Override
    public final boolean compareValues(Object obj, Object valO) {
        // Every call throws, with both values in the message, so this operator never yields a
        // comparison result.
        throw new RuntimeException(decode("").intern() + obj + decode("").intern() + valO);
    }
}
