/*
 * Wraps a string constant and its source label in ValueRequest, adding no behaviour of its own.
 */
package ads.bridge;

/**
 * A string constant.
 */
public final class StringLiteralExpression extends ValueRequest<String> {
    public StringLiteralExpression(String value, LabelledCode labelledCode) {
        super(value, labelledCode);
    }
}
