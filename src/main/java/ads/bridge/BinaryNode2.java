/*
 * Base class for expression nodes with a left and a right operand, where subclasses supply the
 * operator text through operatorText(). equals and hashCode compare and combine both operands, and
 * a null operand equals only a null operand. toString joins left, operator and right with decoded
 * separators. Every method also steps the static scratch and counter values modulo 128, so their
 * values depend on the order of calls across all nodes. decodeString uses the input's first char
 * as a key and produces a string one char shorter.
 */
package ads.bridge;

public abstract class BinaryNode2 extends ExpressionNode {
    public ExpressionNode left;
    public ExpressionNode right;
    public static int scratch;
    public static int counter = 1;
    public static long xorKey = 5536987713397278010L;

    /**
     * Operands are stored as given. Null is allowed: equals and hashCode test for it, and string
     * concatenation in toString prints it as null.
     */
    public BinaryNode2(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(labelledCode);
        this.left = left;
        this.right = right;
    }

    public final ExpressionNode getLeft() {
        int step = counter + 9;
        scratch = step % 128;
        ExpressionNode left = this.left;
        int next = scratch + 125;
        counter = next % 128;
        if (next % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return left;
            } catch (Throwable e) {
                throw e;
            }
        }
        return left;
    }

    public final ExpressionNode getRight() {
        ExpressionNode right;
        int step = counter + 63;
        scratch = step % 128;
        if (step % 2 != 0) {
            right = this.right;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            right = this.right;
        }
        return right;
    }

    public abstract String operatorText();

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            int step = scratch + 63;
            counter = step % 128;
            return step % 2 != 0;
        }
        if (other != null) {
            int step = counter + 107;
            scratch = step % 128;
            // The classes must match exactly, so two different subclasses with equal operands are
            // not equal.
            if (this.getClass() == other.getClass()) {
                BinaryNode2 node = (BinaryNode2) other;
                // Null-safe comparison: a null left operand matches only a null left operand on
                // the other node.
                if (this.left != null) {
                    int next = scratch + 101;
                    counter = next % 128;
                    if (!this.left.equals(node.left)) {
                        return false;
                    }
                } else if (node.left != null) {
                    return false;
                }

                // If this node's right operand is null, the nodes are equal only when the other
                // right operand is also null. The left operands have already matched at this
                // point.
                if (this.right == null) {
                    if (node.right == null) {
                        int next = counter + 65;
                        scratch = next % 128;
                        return true;
                    }

                    return false;
                }

                int next = counter + 79;
                scratch = next % 128;
                boolean equals;
                if (next % 2 == 0) {
                    equals = this.right.equals(node.right);
                } else {
                    equals = this.right.equals(node.right);
                    try {
                        ((BinaryNode2) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                return equals;
            }
        }

        return false;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        int step = scratch + 105;
        counter = step % 128;
        // Computes 31*h(left) + h(right), using 0 for null. Hashes 2 and 5 give 67, while the
        // swapped order gives 31*5+2 = 157, so swapping operands usually changes the hash.
        int hash = (this.left != null ? this.left.hashCode() : 0) * 31
                + (this.right != null ? this.right.hashCode() : 0);
        int next = counter + 41;
        scratch = next % 128;
        return hash;
    }

    @Override  // java.lang.Object
    public String toString() {
        // Operands are printed through their own toString, so nested nodes print recursively.
        String text = this.left + decodeString("").intern() + this.operatorText() + decodeString("").intern() + this.right;
        int step = scratch + 7;
        counter = step % 128;
        return text;
    }

    public static String decodeString(String s) {
        char[] arr = s != null ? s.toCharArray() : null;
        char c = arr[0];
        char[] arr2 = new char[arr.length - 1];
        int step = counter + 121;
        scratch = step % 128;
        int i = 1;
        while (i < arr.length) {
            int next = counter + 103;
            scratch = next % 128;
            if (next % 2 != 0) {
                arr2[i / 0] = (char) (int) (arr[i] ^ i << c | xorKey);
                i += 71;
                continue;
            }
            // Output char i-1 comes from input char i mixed with i*c and xorKey, and the cast
            // keeps the low 16 bits. For example, i = 2 with key char 3 mixes in 6.
            arr2[i - 1] = (char) (int) (arr[i] ^ i * c ^ xorKey);
            i++;
        }
        return new String(arr2);
    }

    // calls the superclass hashCode on the given instance
    private int superHashCode() {
        return super.hashCode();
    }
}
