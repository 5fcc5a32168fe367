/*
 * Not-equal operator labelled "!=". isValid holds for every nonzero result, so only a result of 0
 * fails it.
 */
package ads.bridge;

/**
 * Whether the left value differs from the right one.
 */
public final class TableCodec extends BinaryOperation {
    public TableCodec(ExpressionNode left, ExpressionNode right, LabelledCode labelledCode) {
        super(left, right, labelledCode);
    }

    @Override
    public boolean isValid(int result) {
        return result != 0;
    }

    @Override
    public String getLabel() {
        return "!=";
    }
}
