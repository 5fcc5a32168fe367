package ads.bridge;

/**
 * Whether the left value is greater than the right one.
 */
public final class MultiplyExpr extends BinaryOperation {
    public MultiplyExpr(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public boolean isValid(int result) {
        return result > 0;
    }

    @Override
    public String getLabel() {
        return ">";
    }
}
