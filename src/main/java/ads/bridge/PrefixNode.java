package ads.bridge;

/**
 * Negates the number its operand evaluates to.
 */
public final class PrefixNode extends ExpressionNode {
    public final ExpressionNode operand;

    public PrefixNode(ExpressionNode operand, LabelledCode labelledCode) {
        super(labelledCode);
        this.operand = operand;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        Number value = operand.evaluate(scope, adEventRouter).getNumber();
        if (value instanceof Double) {
            return new Variant(-value.doubleValue());
        }
        if (value instanceof Long) {
            return new Variant(-value.longValue());
        }
        return new Variant(-value.intValue());
    }
}
