package ads.bridge;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads an element: target[index] of a list, array, JSON array, JSON object or map.
 */
public final class IndexNode extends BinaryNode2 {
    public IndexNode(ExpressionNode target, ExpressionNode index, LabelledCode labelledCode) {
        super(target, index, labelledCode);
    }

    @Override
    public Variant compute(Scope scope, AdEventRouter adEventRouter) {
        Object target = getLeft().evaluate(scope, adEventRouter).getValue();
        Object index = getRight().evaluate(scope, adEventRouter).getValue();
        Object value = null;
        if (target instanceof List) {
            value = ((List) target).get(((Number) index).intValue());
        } else if (target instanceof JSONArray) {
            value = ((JSONArray) target).opt(((Number) index).intValue());
        } else if (target instanceof JSONObject) {
            value = ((JSONObject) target).opt(String.valueOf(index));
        } else if (target instanceof Map) {
            value = ((Map) target).get(index);
        } else if (target != null && target.getClass().isArray()) {
            value = Array.get(target, ((Number) index).intValue());
        }
        return new Variant(value);
    }

    @Override
    public String operatorText() {
        return "[]";
    }
}
