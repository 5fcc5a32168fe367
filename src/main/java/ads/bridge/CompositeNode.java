/*
 * Runs a sequence of expression nodes and keeps only the last result.
 */
package ads.bridge;

import java.util.List;

/**
 * A block: evaluates its expressions in order and gives the last value.
 */
public final class CompositeNode extends ExpressionNode {
    public final List<ExpressionNode> expressions;

    public CompositeNode(List<ExpressionNode> expressions, LabelledCode labelledCode) {
        super(labelledCode);
        this.expressions = expressions;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        // An empty list gives a Variant holding null.
        Variant result = new Variant(null);
        for (ExpressionNode expression : expressions) {
            // Every expression runs in the same scope, so a variable set by an earlier one is seen
            // by a later one; each result but the last is discarded.
            result = expression.evaluate(scope, adEventRouter);
        }
        return result;
    }
}
