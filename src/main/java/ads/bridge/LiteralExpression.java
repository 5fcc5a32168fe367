package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A list literal: evaluates to the list of its elements' values.
 */
public final class LiteralExpression extends ExpressionNode {
    public final List<ExpressionNode> elements;

    public LiteralExpression(List<ExpressionNode> elements) {
        this.elements = elements;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        List<Object> values = new ArrayList<>();
        for (ExpressionNode element : elements) {
            values.add(element.evaluate(scope, adEventRouter).getValue());
        }
        return new Variant(values);
    }
}
