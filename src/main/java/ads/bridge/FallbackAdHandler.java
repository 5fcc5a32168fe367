/*
 * A loop node that keeps evaluating its body while the condition is truthy.
 */
package ads.bridge;

/**
 * A while loop: evaluates the body as long as the condition holds; gives the body's last value.
 */
public final class FallbackAdHandler extends ExpressionNode {
    public final ExpressionNode condition;
    public final ExpressionNode body;

    public FallbackAdHandler(ExpressionNode condition, ExpressionNode body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        // If the condition is false at the start, the body never runs and a Variant holding null
        // is returned.
        Variant result = new Variant(null);
        // The condition is checked again before each pass, in the same scope. The body must change
        // something the condition reads, or the loop never ends.
        while (condition.evaluate(scope, adEventRouter).isTruthy()) {
            result = body.evaluate(scope, adEventRouter);
        }
        return result;
    }
}
