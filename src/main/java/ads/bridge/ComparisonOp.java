package ads.bridge;

public final class ComparisonOp
        extends BinaryNode2 {

    public static int counter;
    public static int phase = 1;
    public static int[] keyTable = {};

    public ComparisonOp(ExpressionNode left, ExpressionNode right, LabelledCode headAnnotation) {
        super(left, right, headAnnotation);
    }

    @Override
    public final Variant compute(Scope scope, AdEventRouter pageRoot) {
        boolean result;
        if (!getLeft().evaluate(scope, pageRoot).isTruthy()
                && !getRight().evaluate(scope, pageRoot).isTruthy()) {
            result = false;
            int next = counter + 113;
            phase = next % 128;
        } else {
            result = true;
        }
        return new Variant(Boolean.valueOf(result));
    }

    @Override
    public final String operatorText() {
        int next = counter + 45;
        phase = next % 128;
        String description = decode(new int[]{
                -959994569,
                -2087960533
        }, 2).intern();
        int after = counter + 45;
        phase = after % 128;
        return description;
    }

    // Unpacks two chars per int, deciphers them in blocks of four and keeps the first `limit` chars.
    public static String decode(final int[] encoded, final int limit) {
        int next = phase + 65;
        counter = next % 128;
        final char[] block;
        final char[] output;
        final int[] key;
        int i;
        if (next % 2 != 0) {
            block = new char[4];
            output = new char[encoded.length >>> 0];
            key = keyTable.clone();
            i = 1;
        } else {
            block = new char[4];
            output = new char[encoded.length << 1];
            key = keyTable.clone();
            i = 0;
        }
        for (; i < encoded.length; i += 2) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            BlockCipher2.cipherBlock(block, key, false);
            output[i << 1] = block[0];
            output[(i << 1) + 1] = block[1];
            output[(i << 1) + 2] = block[2];
            output[(i << 1) + 3] = block[3];
        }
        final String decoded = new String(output, 0, limit);
        int after = counter + 91;
        phase = after % 128;
        return decoded;
    }
}
