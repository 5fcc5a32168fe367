/*
 * A less-than comparison: isValid passes only negative compare results, so 1 < 2 holds and 2 < 2
 * does not.
 */
package ads.bridge;

/**
 * Whether the left value is less than the right one.
 */
public final class DecrementExpr extends BinaryOperation {
    public DecrementExpr(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public boolean isValid(int result) {
        return result < 0;
    }

    @Override
    public String getLabel() {
        return "<";
    }
}
