package ads.bridge;

/**
 * The null constant.
 */
public final class NullLiteral extends ExpressionNode {
    private static final NullLiteral INSTANCE = new NullLiteral();

    private NullLiteral() {
    }

    public static NullLiteral getInstance() {
        return INSTANCE;
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        return new Variant(null);
    }
}
