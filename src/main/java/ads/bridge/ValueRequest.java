/*
 * Expression node holding a constant. Computing it wraps the same value in a new Variant, whatever
 * the scope or router. Equality, hash and text all delegate to the value: null equals only null,
 * hashes to 0 and prints as "null".
 */
package ads.bridge;

public class ValueRequest<T> extends ExpressionNode {
    public T value;
    public ValueRequest(T value, LabelledCode labelledCode) {
        super(labelledCode);
        this.value = value;
    }
    @Override
    public final Variant compute(Scope scope, AdEventRouter adEventRouter) {
        return new Variant(this.value);
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            T t = this.value;
            Object t2 = ((ValueRequest) obj).value;
            if (t != null) {
                return t.equals(t2);
            }
            return t2 == null;
        }
    }
    @Override
    public int hashCode() {
        T t = this.value;
        if (t != null) {
            return t.hashCode();
        }
        return 0;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.value);
        return sb.toString();
    }
}
