/*
 * Chooses between two branch nodes using Variant.isTruthy on the condition's value.
 */
package ads.bridge;

/**
 * If-else: continues with the branch the condition picks (returned as a node for the evaluator
 * to unwrap), or gives null when the condition fails and there is no else branch.
 */
public final class ConditionalExpression extends ExpressionNode {
    public final ExpressionNode condition;
    public final ExpressionNode trueBranch;
    public final ExpressionNode falseBranch;

    public ConditionalExpression(ExpressionNode condition, ExpressionNode trueBranch, ExpressionNode falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        if (condition.evaluate(scope, adEventRouter).isTruthy()) {
            // The chosen branch is not evaluated in this method. Nothing inside it runs until the
            // caller unwraps and evaluates the node, so the branch sees the scope as it is at that
            // moment.
            return new Variant(trueBranch);
        }
        // With no else branch, a false condition gives a Variant holding null.
        return falseBranch != null ? new Variant(falseBranch) : new Variant(null);
    }
}
