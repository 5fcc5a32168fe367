/*
 * Expression node that computes a Variant from a scope and an ad event router.
 */
package ads.bridge;

public abstract class Resolver extends ExpressionNode {
    public abstract Variant compute(Scope callResult, AdEventRouter evaluationContext);
}
