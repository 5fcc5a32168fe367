package ads.bridge;

/**
 * Whether the left value is at most the right one.
 */
public final class ModuloExpr extends BinaryOperation {
    public ModuloExpr(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public boolean isValid(int result) {
        return result <= 0;
    }

    @Override
    public String getLabel() {
        return "<=";
    }
}
