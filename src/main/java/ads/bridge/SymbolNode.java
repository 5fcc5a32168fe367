/*
 * Holds a bare symbol's name as its own value, with its source label, through ValueRequest.
 */
package ads.bridge;

/**
 * A bare symbol: evaluates to its own name.
 */
public final class SymbolNode extends ValueRequest<String> {
    public SymbolNode(String name, LabelledCode labelledCode) {
        super(name, labelledCode);
    }
}
