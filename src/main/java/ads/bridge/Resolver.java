package ads.bridge;

public abstract class Resolver {
    public abstract ExpressionResult resolve(CallResult callResult, EvaluationContext evaluationContext);
}
