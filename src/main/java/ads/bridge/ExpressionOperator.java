/*
 * Gives arithmetic operators a shared evaluation: both sides become numbers and the subclass's
 * combine picks the result and its kind.
 */
package ads.bridge;

/**
 * An arithmetic operator node: evaluates both sides to numbers and combines them.
 */
public abstract class ExpressionOperator extends BinaryNode2 {
    public ExpressionOperator(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    public abstract Number combine(Number left, Number right);

    public abstract String getName();

    @Override
    public String operatorText() {
        return getName();
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        // The left side is evaluated before the right one, and each value is turned into a Number
        // by Variant.getNumber.
        Number left = getLeft().evaluate(scope, adEventRouter).getNumber();
        Number right = getRight().evaluate(scope, adEventRouter).getNumber();
        // The kind of the result, such as int, long or double, is decided by the subclass's
        // combine.
        return new Variant(combine(left, right));
    }
}
