/*
 * Runs a guarded block and, when it throws, runs a handler block with the error optionally bound
 * to a variable name.
 */
package ads.bridge;

/**
 * Try-catch: evaluates the first block; if it throws, puts the error under the variable's name
 * and evaluates the second block.
 */
public final class DeclarationNode extends ExpressionNode {
    public final ExpressionNode firstBlock;
    public final ExpressionNode secondBlock;
    public final PathSource variable;

    public DeclarationNode(ExpressionNode firstBlock, ExpressionNode secondBlock, PathSource variable) {
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
        this.variable = variable;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        // Only RuntimeException is caught; Errors such as StackOverflowError propagate unchanged.
        try {
            return firstBlock.evaluate(scope, adEventRouter);
        } catch (RuntimeException e) {
            // The error is put into a new Scope built on the current one rather than into the
            // current scope itself.
            Scope catchScope = new Scope(scope);
            // Without a variable, the error is dropped and the second block still runs.
            if (variable != null) {
                catchScope.put(variable.getPath(), e);
            }
            // An exception thrown by the second block is not caught here and propagates to the
            // caller.
            return secondBlock.evaluate(catchScope, adEventRouter);
        }
    }
}
