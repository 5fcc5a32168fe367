/*
 * Integer, long or floating division, depending on the kinds of both numbers.
 */
package ads.bridge;

/**
 * Divides the left value by the right one.
 */
public final class DivisionNode extends ExpressionOperator {
    public DivisionNode(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public Number combine(Number left, Number right) {
        // Double wins: 7 / 2.0 gives 3.5, and a zero double divisor gives infinity or NaN instead
        // of throwing.
        if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() / right.doubleValue();
        }
        // Long and int division truncate toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3. A zero
        // divisor on these paths throws ArithmeticException.
        if (left instanceof Long || right instanceof Long) {
            return left.longValue() / right.longValue();
        }
        return left.intValue() / right.intValue();
    }

    @Override
    public String getName() {
        return "/";
    }
}
