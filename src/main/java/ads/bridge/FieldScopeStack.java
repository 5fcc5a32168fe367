/*
 * Tracks the fields along a reflective search path. Each scope is a list that a search level adds
 * to and removes from as it goes deeper and comes back.
 */
package ads.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The path of fields a search is following, kept as a stack of scopes; each scope is a list of
 * fields.
 */
public final class FieldScopeStack {
    private final List<List<Field>> scopes = new ArrayList<>();

    public FieldScopeStack() {
        // There is always one scope after construction, so addField works straight away.
        pushScope();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect this stack.
     */
    public List<List<Field>> getScopes() {
        return scopes;
    }

    public void pushScope() {
        scopes.add(new ArrayList<Field>());
    }

    public void popScope() {
        // Popping an empty stack is ignored, but an addField or removeField after every scope has
        // been popped throws IndexOutOfBoundsException.
        if (!scopes.isEmpty()) {
            scopes.remove(scopes.size() - 1);
        }
    }

    public void addField(Field field) {
        scopes.get(scopes.size() - 1).add(field);
    }

    public void removeField(Field field) {
        // Only the first equal occurrence in the top scope is removed, and only from that scope.
        scopes.get(scopes.size() - 1).remove(field);
    }
}
