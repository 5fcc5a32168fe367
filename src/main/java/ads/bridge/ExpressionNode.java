package ads.bridge;

/**
 * A node in a bridge action expression tree. Evaluates to a {@link Variant}.
 * A node may return another {@code ExpressionNode} inside a {@code Variant},
 * and the evaluator will unwrap it in a loop.
 */
public abstract class ExpressionNode {
    public static int tickNext = 1;
    public static int tick;
    public static long key = -8132775472045157126L;
    public LabelledCode inner;

    public ExpressionNode() {
    }

    public ExpressionNode(LabelledCode inner) {
        this.inner = inner;
    }

    public abstract Variant compute(Scope scope, AdEventRouter adEventRouter);

    /** Iteratively unwraps tail-call nodes, avoiding deep recursion. */
    public final Variant evaluate(Scope scope, AdEventRouter adEventRouter) {
        ExpressionNode node = this;
        Variant variant;
        while (true) {
            variant = node.compute(scope, adEventRouter);
            if (variant == null || !(variant.getValue() instanceof ExpressionNode)) {
                break;
            }
            node = (ExpressionNode) variant.getValue();
            int step = tick + 117;
            tickNext = step % 128;
        }
        int step = tickNext + 93;
        tick = step % 128;
        return variant;
    }

    public final int length() {
        int step = tick + 33;
        tickNext = step % 128;
        if (step % 2 == 0) {
            LabelledCode labelledCode = this.inner;
            int crash = 11 / 0;
        }
        if (this.inner == null) {
            return -1;
        }
        int code = this.inner.getCode();
        int step2 = tickNext + 19;
        tick = step2 % 128;
        if (step2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return code;
    }

    public final String describe() {
        int step = tick + 7;
        tickNext = step % 128;
        if (this.inner != null) {
            return decodeString("").intern() + this.inner;
        }
        int step2 = tick + 5;
        tickNext = step2 % 128;
        return "";
    }

    public static String join(Object[] objArr) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object obj : objArr) {
            int step = tick + 103;
            tickNext = step % 128;
            if (!first) {
                sb.append(decodeString("").intern());
            }
            if (obj instanceof String) {
                int step2 = tick + 123;
                tickNext = step2 % 128;
                sb.append(decodeString("").intern());
                sb.append(obj);
                sb.append(decodeString("").intern());
                int step3 = tickNext + 117;
                tick = step3 % 128;
            } else {
                sb.append(obj);
            }
            first = false;
        }
        return sb.toString();
    }

    /** Decodes an encoded string constant; the first char is the seed. */
    public static String decodeString(String str) {
        int step = tickNext + 33;
        tick = step % 128;
        if (step % 2 != 0) {
            int crash = 57 / 0;
        }
        char[] charArray = str != null ? str.toCharArray() : null;
        char seed = charArray[0];
        char[] decoded = new char[charArray.length - 1];
        int i = 1;
        while (i < charArray.length) {
            int step2 = tick + 97;
            tickNext = step2 % 128;
            if (step2 % 2 != 0) {
                decoded[i - 1] = (char) (charArray[i] ^ i * seed ^ key);
                i++;
            } else {
                decoded[i >>> 1] = (char) ((charArray[i] ^ i * seed) / key);
                i += 121;
            }
        }
        String result = new String(decoded);
        int step3 = tick + 53;
        tickNext = step3 % 128;
        return result;
    }
}
