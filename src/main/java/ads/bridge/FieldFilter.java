/*
 * Decides whether an ObjectField passes a filter made of two optional parts: a type test and a
 * named handler. The builder fills both parts. matches applies the type test first, and only then
 * looks the handler name up through AdEventRouter.findAdConfig. If the handler is found, it runs
 * that handler on the field and its chain.
 */
package ads.bridge;

import com.soomla.traceback.ObjectField;

import java.util.ArrayList;
import java.util.List;

public final class FieldFilter {
    public TypeFilter filter;
    public String handlerName;

    /**
     * Each type method replaces the filter set before it, so only the last one counts. build hands
     * back the same instance the builder holds, so builder calls made after build still change
     * that filter.
     */
    public static final class FieldFilterBuilder {
        public FieldFilter result = new FieldFilter();

        public final FieldFilterBuilder typeEquals(Class type) {
            FieldFilter.setFilter(result, new ExactTypeFilter(type));
            return this;
        }

        public final FieldFilterBuilder typeInstanceOf(Class type) {
            FieldFilter.setFilter(result, new InstanceFilter(type));
            return this;
        }

        public final FieldFilterBuilder typeAssignable(Class type) {
            FieldFilter.setFilter(result, new AssignableTypeFilter(type));
            return this;
        }

        public final FieldFilterBuilder withHandler(String name) {
            FieldFilter.setHandlerName(result, name);
            return this;
        }

        public final FieldFilter build() {
            return result;
        }
    }

    /**
     * Subclasses differ in what they test. Take a field declared as Object that holds a String:
     * ExactTypeFilter(String) and AssignableTypeFilter(String) both reject it, because they look
     * at the declared type Object. InstanceFilter(String) accepts it, because it looks at the
     * runtime value.
     */
    public abstract static class TypeFilter {
        public Class type;

        public abstract boolean matches(ObjectField field);

        public TypeFilter(Class type) {
            this.type = type;
        }

        public final Class getType() {
            return this.type;
        }
    }

    public FieldFilter() {
    }

    public static final class ExactTypeFilter extends TypeFilter {
        public ExactTypeFilter(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(ObjectField field) {
            return getType().equals(field.getField().getType());
        }
    }

    public static final class AssignableTypeFilter extends TypeFilter {
        public AssignableTypeFilter(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(ObjectField field) {
            return getType().isAssignableFrom(field.getField().getType());
        }
    }

    public static final class InstanceFilter extends TypeFilter {
        public InstanceFilter(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(ObjectField field) {
            // A null field value never matches, because Class.isInstance returns false for null.
            return getType().isInstance(field.getValue());
        }
    }

    public static String setHandlerName(FieldFilter f, String handlerName) {
        f.handlerName = handlerName;
        return handlerName;
    }

    public static TypeFilter setFilter(FieldFilter f, TypeFilter filter) {
        f.filter = filter;
        return filter;
    }

    /**
     * Fails only on a type mismatch or on a falsy handler result. A missing filter, a missing
     * handler name, or a name that findAdConfig cannot resolve all count as a match.
     */
    public final boolean matches(ObjectField current, Scope s, AdEventRouter analyzer, List<Object> chain) {
        if (filter != null && !filter.matches(current)) {
            return false;
        }
        if (handlerName == null) {
            return true;
        }
        AdNetworkRequest callback = analyzer.findAdConfig(handlerName);
        if (callback != null) {
            // Works on a copy, so the caller's chain is left unchanged; the current field goes
            // first, at index 0, of the path handed to the handler.
            List<Object> executionPath = new ArrayList<>(chain);
            executionPath.add(0, current);
            return callback.execute(s, analyzer, executionPath).isTruthy();
        }
        return true;
    }
}
