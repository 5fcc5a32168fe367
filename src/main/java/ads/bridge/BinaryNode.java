package ads.bridge;

public abstract class BinaryNode extends ExpressionNode {
    public static char gridWidth = '\u0002';
    public static int sequenceA;
    public static int sequenceB = 1;
    public static char[] alphabet = {};
    public ExpressionNode left;
    public ExpressionNode right;

    public BinaryNode(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(labelledCode);
        this.left = left;
        this.right = right;
    }

    public static String decodePair(byte key, String encoded, int length) {
        Object source = encoded;
        int lastCounter = sequenceB + 39;
        sequenceA = lastCounter % 128;
        if ((lastCounter % 2 != 0 ? 25 : 13) != 25) {
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        } else {
            // always throws NullPointerException
            int nullLength = ((Object[]) null).length;
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        }
        char[] array = (char[]) source;
        char[] table = alphabet;
        char width = gridWidth;
        char[] decoded = new char[length];
        if ((length % 2 != 0 ? 16 : 83) != 83) {
            length--;
            decoded[length] = (char) (array[length] - key);
        }
        int index = 1;
        if (length > 1) {
            int lastCounter2 = sequenceA + 11;
            sequenceB = lastCounter2 % 128;
            if ((lastCounter2 % 2 == 0 ? 1 : 0) != 1) {
                index = 0;
            }
            for (; index < length; index += 2) {
                char encodedCharA = array[index];
                int next = index + 1;
                char encodedCharB = array[next];
                if (encodedCharA == encodedCharB) {
                    int lastCounter3 = sequenceA + 35;
                    sequenceB = lastCounter3 % 128;
                    if (lastCounter3 % 2 == 0) {
                        decoded[index] = (char) (encodedCharA + key);
                        decoded[index % 1] = (char) (encodedCharB - key);
                    } else {
                        decoded[index] = (char) (encodedCharA - key);
                        decoded[next] = (char) (encodedCharB - key);
                    }
                } else {
                    int rowA = IntMath.divide(encodedCharA, width);
                    int colA = IntMath.modulo(encodedCharA, width);
                    int rowB = IntMath.divide(encodedCharB, width);
                    int colB = IntMath.modulo(encodedCharB, width);
                    if (colA == colB) {
                        int nextRowA = IntMath.previousIndex(rowA, width);
                        int nextRowB = IntMath.previousIndex(rowB, width);
                        int indexA = IntMath.linearIndex(nextRowA, colA, width);
                        int indexB = IntMath.linearIndex(nextRowB, colB, width);
                        decoded[index] = table[indexA];
                        decoded[next] = table[indexB];
                    } else if (rowA == rowB) {
                        int lastCounter3 = sequenceA + 37;
                        sequenceB = lastCounter3 % 128;
                        int i = lastCounter3 % 2;
                        int nextColA = IntMath.previousIndex(colA, width);
                        int nextColB = IntMath.previousIndex(colB, width);
                        int indexA2 = IntMath.linearIndex(rowA, nextColA, width);
                        int indexB2 = IntMath.linearIndex(rowB, nextColB, width);
                        decoded[index] = table[indexA2];
                        decoded[next] = table[indexB2];
                    } else {
                        int crossA = IntMath.linearIndex(rowA, colB, width);
                        int crossB = IntMath.linearIndex(rowB, colA, width);
                        decoded[index] = table[crossA];
                        decoded[next] = table[crossB];
                    }
                }
            }
        }
        return new String(decoded);
    }

    public final ExpressionNode getLeft() {
        int lastCounter = sequenceA + 101;
        sequenceB = lastCounter % 128;
        int i = lastCounter % 2;
        ExpressionNode expressionNode = this.left;
        int lastCounter2 = sequenceA + 69;
        sequenceB = lastCounter2 % 128;
        int i2 = lastCounter2 % 2;
        return expressionNode;
    }

    public final ExpressionNode getRight() {
        int lastCounter = sequenceB + 47;
        sequenceA = lastCounter % 128;
        int i = lastCounter % 2;
        ExpressionNode expressionNode = this.right;
        int lastCounter2 = sequenceB + 117;
        sequenceA = lastCounter2 % 128;
        int i2 = lastCounter2 % 2;
        return expressionNode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            int lastCounter = sequenceB + 31;
            sequenceA = lastCounter % 128;
            if ((lastCounter % 2 != 0 ? 57 : 65) != 65) {
                // always throws NullPointerException
                ((BinaryNode) null).hashCode();
            }
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            int lastCounter2 = sequenceA + 31;
            sequenceB = lastCounter2 % 128;
            if (lastCounter2 % 2 == 0) {
                int i = 11 / 0;
            }
            return false;
        }
        BinaryNode that = (BinaryNode) obj;
        if (this.left != null ? this.left.equals(that.left) : that.left == null) {
            if (this.right != null) {
                return this.right.equals(that.right);
            }
            if (that.right == null) {
                int lastCounter3 = sequenceA + 95;
                sequenceB = lastCounter3 % 128;
                int i = lastCounter3 % 2;
                return true;
            }
            int lastCounter4 = sequenceB + 47;
            sequenceA = lastCounter4 % 128;
            if (lastCounter4 % 2 != 0) {
                int i = 63 / 0;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int lastCounter = sequenceB + 31;
        sequenceA = lastCounter % 128;
        int i = lastCounter % 2;
        int result;
        if (this.left != null) {
            result = this.left.hashCode();
            int lastCounter2 = sequenceA + 99;
            sequenceB = lastCounter2 % 128;
            int i2 = lastCounter2 % 2;
        } else {
            result = 0;
        }
        return (31 * result) + (this.right != null ? this.right.hashCode() : 0);
    }

    @Override
    public String toString() {
        String text = new StringBuilder().append(this.left.toString()).append(decodePair((byte) 70, "", 1).intern()).append(this.right.toString()).append(decodePair((byte) 80, "", 1).intern()).toString();
        int lastCounter = sequenceB + 87;
        sequenceA = lastCounter % 128;
        if ((lastCounter % 2 != 0 ? 31 : 92) != 31) {
            return text;
        }
        // always throws NullPointerException
        ((BinaryNode) null).hashCode();
        return text;
    }
}
