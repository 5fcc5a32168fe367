/*
 * Binary expression node whose label comes from decode2 and whose isValid accepts only
 * non-negative values, and then only when the counter step leaves stateB odd. The constructor
 * forwards both operands and the scope to BinaryOperation.
 */
package ads.bridge;

public final class VoidExpr extends BinaryOperation {
    public static int stateB = 1;
    public static char keyA = '\u3610';
    public static char keyB = '\ufb76';
    public static int stateA;
    public static char keyC = '\u1f31';
    public static char keyD = '\u0887';

    public VoidExpr(ExpressionNode leftExpr, ExpressionNode rightExpr, LabelledCode expressionScope) {
        super(leftExpr, rightExpr, expressionScope);
    }

    @Override
    public final boolean isValid(int val) {
        stateA = (stateB + 15) % 128;
        int i = stateA % 2;
        // Negative values are always rejected; for zero or above, the result depends on the parity
        // of stateB after the step.
        if (val >= 0) {
            stateB = (stateA + 19) % 128;
            if (stateB % 2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getLabel() {
        stateA = (stateB + 11) % 128;
        int i = stateA % 2;
        String intern = decode2("").intern();
        stateA = (stateB + 9) % 128;
        if ((stateA % 2 != 0 ? 'W' : 'L') == 'W') {
            int length = ((Object[]) null).length;
        }
        return intern;
    }

    // Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
    public static String decode2(String str) {
        // Uses the same pairwise scheme as MobFoxAdapter.decode, but with this class's own keys;
        // null input throws at charArray.length.
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] output = new char[charArray.length];
        char[] block = new char[2];
        int i = 0;
        stateB = (stateA + 49) % 128;
        while (i < charArray.length) {
            stateB = (stateA + 83) % 128;
            int j = stateB % 2;
            block[0] = charArray[i];
            // Because i is always even, i | 1 is the next position; an odd-length input reads past
            // the end here.
            block[1] = charArray[i | 1];
            CharCipher.decipherBlock(block, keyA, keyB, keyC, keyD);
            output[i] = block[0];
            output[i | 1] = block[1];
            i += 2;
        }
        // output[0] is the deciphered length, and new String throws if it exceeds the chars
        // remaining after position 1.
        return new String(output, 1, output[0]);
    }
}
