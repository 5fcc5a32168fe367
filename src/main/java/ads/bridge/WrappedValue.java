/*
 * An expression node holding one optional child. Computing it evaluates the child with the same
 * scope and router, or yields a Variant of null when there is no child. Equality and hash code
 * follow the child, so two empty wrappers are equal and both hash to 0.
 */
package ads.bridge;

public class WrappedValue extends ExpressionNode {

    // XOR key used by decodeString
    public static long xorKey = -4563840496834868243L;

    public ExpressionNode value;

    public WrappedValue(ExpressionNode value) {
        this.value = value;
    }
    
    public final ExpressionNode getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes keeps a subclass from equaling a WrappedValue even when both
        // hold the same child.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WrappedValue wrapped = (WrappedValue) object;
        if (this.value != null) {
            return this.value.equals(wrapped.value);
        }
        return wrapped.value == null;
    }
    
    @Override
    public int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        return this.value != null ? this.value + decodeString("").intern() : decodeString("").intern();
    }

    @Override
    public Variant compute(Scope call, AdEventRouter context) {
        Variant result;
        if (this.value != null) {
            result = this.value.evaluate(call, context);
        } else {
            result = new Variant(null);
        }
        return result;
    }
    
    public static String decodeString(String s) {
        char[] encoded = s != null ? s.toCharArray() : null;
        // the first character is the key for the rest
        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            // The character at position i is XORed with i times the key and with xorKey. The char
            // cast keeps only the low 16 bits, and the output is one character shorter than the
            // input.
            decoded[i - 1] = (char) (encoded[i] ^ i * key ^ xorKey);
        }
        return new String(decoded);
    }
}
