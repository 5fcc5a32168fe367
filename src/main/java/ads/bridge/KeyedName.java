/*
 * Expression node wrapping another ExpressionNode. compute delegates to WrappedValue and marks the
 * returned Variant enabled. toString puts a decoded label in front of the wrapped node's text, or
 * returns the label alone when nothing is wrapped. decodeName recovers such labels from strings
 * that are permuted and keyed with cipherKey.
 */
package ads.bridge;

public final class KeyedName extends WrappedValue {
    public static long cipherKey = -7253212273048840862L;
    public static int counter;
    public static int parity = 1;

    public KeyedName(ExpressionNode expressionNode) {
        super(expressionNode);
    }

    // Decodes a permuted string; the first four chars act as the key block.
    public static String decodeName(String str) {
        Object source = str;
        int next = parity + 119;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int zero = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (str != null) {
                source = str.toCharArray();
            }
        } else if ((str != null ? 90 : 49) != 49) {
            source = str.toCharArray();
        }
        char[] chars = (char[]) source;
        // CharPermuter reorders the chars using cipherKey. After that, the first four chars serve
        // only as the key block and are dropped from the result.
        char[] decoded = CharPermuter.permuteChars(KeyedName.cipherKey, chars);
        int step = counter + 35;
        parity = step % 128;
        int stepParity = step % 2;
        for (int i = 4; i < decoded.length; i++) {
            int inner = counter + 97;
            parity = inner % 128;
            int innerParity = inner % 2;
            // At i=4 the mask is decoded[0] XOR 0*cipherKey, so only the key char applies. At i=5
            // it is decoded[1] XOR the low 16 bits of cipherKey. The output has length-4 chars.
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * KeyedName.cipherKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    @Override
    public final Variant compute(Scope scope, AdEventRouter adEventRouter) {
        int next = counter + 7;
        parity = next % 128;
        int nextParity = next % 2;
        Variant variant = super.compute(scope, adEventRouter);
        // The flag is set on whatever Variant the wrapped computation returns, so every result of
        // this node comes back enabled.
        variant.setEnabled(true);
        int after = counter + 59;
        parity = after % 128;
        int afterParity = after % 2;
        return variant;
    }

    @Override
    public final String toString() {
        int next = parity + 43;
        counter = next % 128;
        fallback: {
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                ExpressionNode inner = getValue();
                try {
                    ((KeyedName) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (inner == null) {
                    break fallback;
                }
            } else if (getValue() == null) {
                break fallback;
            }
            return new StringBuilder()
                    .append(decodeName("").intern())
                    .append(super.toString()).toString();
        }
        String name = decodeName("").intern();
        int after = counter + 73;
        parity = after % 128;
        int afterParity = after % 2;
        return name;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
