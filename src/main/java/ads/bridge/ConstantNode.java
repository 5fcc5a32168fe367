package ads.bridge;

/**
 * An expression node which represents a constant value
 */
public final class ConstantNode extends ValueRequest<Object> {
    public ConstantNode(Integer value, LabelledCode labelledCode) {
        super(value, labelledCode);
    }

    public ConstantNode(Double value, LabelledCode labelledCode) {
        super(value, labelledCode);
    }

    public ConstantNode(Boolean value, LabelledCode labelledCode) {
        super(value, labelledCode);
    }

    public ConstantNode(Long value, LabelledCode labelledCode) {
        super(value, labelledCode);
    }
}
