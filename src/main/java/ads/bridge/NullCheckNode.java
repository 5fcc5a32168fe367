package ads.bridge;

/**
 * Whether its operand evaluates to null.
 */
public final class NullCheckNode extends ExpressionNode {
    public final ExpressionNode operand;

    public NullCheckNode(ExpressionNode operand, LabelledCode labelledCode) {
        super(labelledCode);
        this.operand = operand;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        Variant value = operand.evaluate(scope, adEventRouter);
        return new Variant(value == null || value.getValue() == null);
    }
}
