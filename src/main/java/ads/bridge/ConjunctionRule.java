/*
 * Evaluates a logical AND of two expression nodes with short-circuiting: compute always evaluates
 * the left operand, evaluates the right one only when the left is truthy, and wraps the outcome in
 * a new Variant. operatorText builds the operator's text at run time by passing a fixed string
 * through decodeText and interning it. decodeText is a pairwise table substitution over
 * decodeTable, with decodeKey as the grid width. The static counters are shared mutable state that
 * these methods update.
 */
package ads.bridge;

/**
 * AND-combinator node.
 */
public final class ConjunctionRule extends BinaryNode2 {

    public static char decodeKey = 1; public static int decodeCounter = 0; public static int decodeSeed = 1; public static char[] decodeTable = {'&'};public ConjunctionRule(ExpressionNode left,
                              ExpressionNode right,
                              LabelledCode coords) {
        // The two operands and the coordinates go to BinaryNode2 unchanged, and compute later
        // reads the operands back through getLeft and getRight.
        super(left, right, coords);
    }

    @Override
    public final Variant compute(Scope ctx, AdEventRouter interp) {
        boolean leftVal = getLeft().evaluate(ctx, interp).isTruthy();
        boolean result = false;
        // the right operand is evaluated only when the left one is true
        if (leftVal && getRight().evaluate(ctx, interp).isTruthy()) {
            decodeSeed = (decodeCounter + 103) % 128; if (decodeSeed % 2 == 0) { } decodeCounter = (decodeSeed + 37) % 128; int binaryContextIndex = decodeCounter % 2;
            result = true;
        }
        // The result is always a fresh boolean Variant and never either operand's own value, so a
        // truthy right operand such as a number still yields true, not that number.
        return new Variant(Boolean.valueOf(result));
    }

    @Override
    public final String operatorText() {
        decodeCounter = (decodeSeed + 27) % 128; int binaryContextIndex = decodeCounter % 2;
        // Mask 91 and length 2 are fixed here; interning means repeated calls return the same
        // String instance.
        String description = decodeText((byte)91, "\u0081\u0081", 2)
                .intern();
        decodeCounter = (decodeSeed + 75) % 128; if (decodeCounter % 2 != 0) { ((ConjunctionRule) null).superHashCode(); }
        return description;
    }

    /**
     * Processes the input two characters at a time and fills an output buffer of exactly length
     * characters, so the input must hold at least length characters.
     */
    public static String decodeText(byte decodeMask, String input, int length) {
        char[] chars = null;
        if (input != null) { chars = input.toCharArray(); }

        char[] decodeTable = ConjunctionRule.decodeTable;
        char decodeOffset = ConjunctionRule.decodeKey;
        char[] decodedChars = new char[length];

        if (length % 2 != 0) {
            decodeSeed = (decodeCounter + 79) % 128;
            if (decodeSeed % 2 == 0) { length++; decodedChars[length] = (char)(chars[length] >> decodeMask); } else { length--; decodedChars[length] = (char)(chars[length] - decodeMask); }
        }

        if (length > 1) {
            decodeCounter = (decodeSeed + 7) % 128; int binaryScopeIndex = decodeCounter % 2;
            int data = 0;
            while (data<length) {
                char firstChar = chars[data];
                char secondChar = chars[data + 1];
                // Two equal characters skip the table: each is lowered by decodeMask, so with mask
                // 91 a pair of 'x' (code 120) becomes two characters of code 29.
                if (firstChar == secondChar) {
                    decodedChars[data] = (char)(firstChar - decodeMask);
                    decodedChars[data + 1] = (char)(secondChar - decodeMask);
                    data += 2;
                    continue;
                }
                // IntMath turns each character into a row and a column in a grid whose width is
                // decodeOffset; the branches below choose the table cells from these coordinates.
                int firstRow = IntMath.divide(firstChar, decodeOffset); int firstCol = IntMath.modulo(firstChar, decodeOffset);
                int secondRow = IntMath.divide(secondChar, decodeOffset); int secondCol = IntMath.modulo(secondChar, decodeOffset);

                // Both characters are in the same column, so only their rows are shifted with
                // previousIndex before the new cells are read from decodeTable.
                if (firstCol == secondCol) {
                    int newFirstRow = IntMath.previousIndex(firstRow, decodeOffset);
                    int newSecondRow = IntMath.previousIndex(secondRow, decodeOffset);
                    int excluded1 = IntMath.linearIndex(newFirstRow, firstCol, decodeOffset);
                    int excluded2 = IntMath.linearIndex(newSecondRow, secondCol, decodeOffset);
                    decodedChars[data] = decodeTable[excluded1];
                    decodedChars[data + 1] = decodeTable[excluded2];
                } else if (firstRow == secondRow) {
                    int newFirstCol = IntMath.previousIndex(firstCol, decodeOffset);
                    int newSecondCol = IntMath.previousIndex(secondCol, decodeOffset);
                    int excluded1 = IntMath.linearIndex(firstRow, newFirstCol, decodeOffset);
                    int excluded2 = IntMath.linearIndex(secondRow, newSecondCol, decodeOffset);
                    decodedChars[data] = decodeTable[excluded1];
                    decodedChars[data + 1] = decodeTable[excluded2];
                } else {
                    int rect1 = IntMath.linearIndex(firstRow, secondCol, decodeOffset);
                    int rect2 = IntMath.linearIndex(secondRow, firstCol, decodeOffset);
                    decodedChars[data] = decodeTable[rect1];
                    decodedChars[data + 1] = decodeTable[rect2]; }

                // The loop advances by two characters per pass, so an even length is covered
                // completely.
                data += 2; }
        }
        String res = new String(decodedChars);
        decodeSeed = (decodeCounter + 35) % 128; int binaryContextIndex = decodeSeed % 2;
        return res.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }}
