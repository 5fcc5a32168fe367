package ads.bridge;

/**
 * Assignment: puts the right value into the scope under the left side's name.
 */
public final class LogicalJoinNode extends BinaryNode2 {
    public LogicalJoinNode(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        Variant value = getRight().evaluate(scope, adEventRouter);
        if (getLeft() instanceof PathSource) {
            scope.put(((PathSource) getLeft()).getPath(), value.getValue());
        }
        return value;
    }

    @Override
    public String operatorText() {
        return "=";
    }
}
