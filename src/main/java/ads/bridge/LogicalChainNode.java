package ads.bridge;

/**
 * Gives the left value unless it is null, else the right one.
 */
public final class LogicalChainNode extends BinaryNode2 {
    public LogicalChainNode(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        Variant left = getLeft().evaluate(scope, adEventRouter);
        if (left != null && left.getValue() != null) {
            return left;
        }
        return getRight().evaluate(scope, adEventRouter);
    }

    @Override
    public String operatorText() {
        return "?:";
    }
}
