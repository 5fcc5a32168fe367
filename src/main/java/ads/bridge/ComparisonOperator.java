/*
 * Gives comparison operators a shared evaluation order and a three-step choice of how to compare.
 * Subclasses supply only the pass test on the compare result, their label and a fallback for
 * values that are not comparable.
 */
package ads.bridge;

/**
 * A comparison node: compares the values of both sides and tests the result with
 * {@link #isValid(int)}. Values that cannot be compared go to {@link #compareValues}.
 */
public abstract class ComparisonOperator extends BinaryNode2 {
    public ComparisonOperator(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    /** Whether the result of compareTo (negative, zero or positive) passes. */
    public abstract boolean isValid(int result);

    public abstract String getLabel();

    public abstract boolean compareValues(Object left, Object right);

    @Override
    public String operatorText() {
        return getLabel();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        // Both sides are always evaluated, left before right, before any comparison, so side
        // effects in either one always happen.
        Object left = getLeft().evaluate(scope, adEventRouter).getValue();
        Object right = getRight().evaluate(scope, adEventRouter).getValue();
        // Numbers of any kind are compared as doubles, so Integer 2 and Long 2 give 0.
        // Double.compare also ranks NaN above everything and -0.0 below 0.0.
        if (left instanceof Number && right instanceof Number) {
            return new Variant(isValid(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue())));
        }
        // Other comparable values are compared only when both have exactly the same class, such as
        // two Strings. A subclass mismatch or a null right side falls through to the next step.
        if (left instanceof Comparable && right != null && left.getClass() == right.getClass()) {
            return new Variant(isValid(((Comparable<Object>) left).compareTo(right)));
        }
        // Mixed or non-comparable pairs, including a null left side, are settled by the subclass's
        // compareValues.
        return new Variant(compareValues(left, right));
    }
}
