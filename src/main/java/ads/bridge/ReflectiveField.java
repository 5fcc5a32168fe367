package ads.bridge;

import com.soomla.traceback.ObjectField;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * A value found during a field search, with where it was found: a field of an owner object,
 * or an element of a collection or map; parent is the value the search came from.
 */
public final class ReflectiveField<T> extends ObjectField<T> {
    public final Object owner;
    public final ObjectField<?> parent;

    public ReflectiveField(Field field, Object owner, ObjectField<?> parent) {
        super(field, ReflectiveField.<T>read(field, owner));
        this.owner = owner;
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    public ReflectiveField(Collection<Object> container, Object element, ObjectField<?> parent) {
        super(null, (T) element);
        this.owner = container;
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    public ReflectiveField(Map<Object, Object> container, Object value, ObjectField<?> parent) {
        super(null, (T) value);
        this.owner = container;
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Field field, Object owner) {
        try {
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
